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

    /** The captured image file's path; the imageFilePath column is held in tag. */
    var imagePath: String
        get() = tag
        set(value) { tag = value }

    /** The linked person (the person column), held in owner. */
    var profile: PersonProfile?
        get() = owner
        set(value) { owner = value }

    /** The name read from the card (frontFullName), held in title. */
    val displayName: String get() = title

    /** The rotationAngle column is held in priority. */
    fun rotationAngle(): Int = priority

    /**
     * True only when the owner link is set; no other field is checked.
     */
    fun hasOwner(): Boolean {
        return owner != null
    }
}
