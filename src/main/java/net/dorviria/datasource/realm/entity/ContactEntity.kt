/*
 * Stores one contact row in Realm: a name, a creation time and up to two PersonProfile links, each
 * read and written only through its paired getter and setter.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject
import java.util.Date

open class ContactEntity : RealmObject() {
    private var name: String = ""

    /**
     * Nullable link; null leaves the slot empty, and nothing here stops primary and secondary from
     * pointing at the same profile.
     */
    private var primary: PersonProfile? = null

    private var secondary: PersonProfile? = null

    /**
     * Defaults to Date(0), the Unix epoch, so an unset time reads as 1970 rather than null.
     */
    private var createdAt: Date = Date(0)

    fun getName(): String {
        return name
    }

    fun getCreatedAt(): Date {
        return createdAt
    }

    fun getSecondary(): PersonProfile? = secondary

    fun getPrimary(): PersonProfile? = primary

    fun setName(name: String) {
        this.name = name
    }

    fun setCreatedAt(createdAt: Date) {
        this.createdAt = createdAt
    }

    fun setSecondary(person: PersonProfile?) {
        this.secondary = person
    }

    fun setPrimary(primary: PersonProfile?) {
        this.primary = primary
    }
}
