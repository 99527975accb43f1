package net.dorviria.datasource.realm.entity

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@StabilityInferred(parameters = 0)
open class Task2 : RealmObject() {
    @PrimaryKey
    var id: Long = 0

    var version: Long = 0

    var title: String = ""

    var description: String = ""

    var address: String = ""

    var phone: String = ""

    var email: String = ""

    var priority: Int = 0

    var tag: String = ""

    /**
     * Optional link to a PersonProfile row.
     */
    var owner: PersonProfile? = null

    var enabled: Boolean = false

    var visible: Boolean = false

    var archived: Boolean = false

    /**
     * True only when the owner link is set; no other field is checked.
     */
    fun hasOwner(): Boolean {
        return owner != null
    }
}
