/*
 * A Realm object holding three optional string labels, each null until set.
 */
package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmObject

@StabilityInferred(parameters = 0)
open class LabelSet : RealmObject() {
    var primary: String? = null

    var secondary: String? = null

    var tertiary: String? = null
}
