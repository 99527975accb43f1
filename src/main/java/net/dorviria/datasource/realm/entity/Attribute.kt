package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmObject

@StabilityInferred(parameters = 0)
open class Attribute : RealmObject() {
    var id: Long = 0

    var code: String = ""

    var name: String = ""

    var kind: String = ""

    var value: String = ""

    /**
     * This is the only optional field; the others default to 0 or an empty string.
     */
    var note: String? = null
}
