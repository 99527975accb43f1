/*
 * A Realm record of one work entry with text fields, two flags and an integer level, defaulting to
 * empty, false or zero.
 */
package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmObject

@StabilityInferred(parameters = 0)
open class WorkEntry : RealmObject() {
    var id: Long = 0

    var name: String = ""

    var company: String = ""

    var department: String = ""

    var title: String = ""

    var location: String = ""

    var active: Boolean = false

    var visible: Boolean = false

    var level: Int = 0
}
