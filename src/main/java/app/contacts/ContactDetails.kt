/*
 * Holds optional profile fields for a contact as a Realm object. Every field except id is nullable
 * and defaults to null, so an unset value reads as null rather than zero, false or empty.
 */
package app.contacts

import io.realm.RealmObject

/**
 * id has no PrimaryKey annotation, so Realm does not enforce uniqueness on it. ContactLog links
 * instances through its details field.
 */
open class ContactDetails(
        var id : Long = 0,
        var birthYear : Int? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var middleName: String? = null,
        var nickname: String? = null,
        var company: String? = null,
        var rank: Int? = null,
        var title: String? = null,
        var department: String? = null,
        var mobile: String? = null,
        var homePhone: String? = null,
        var workPhone: String? = null,
        var fax: String? = null,
        var website: String? = null,
        var notes: String? = null,
        var priority: Int? = null,
        var isVip: Boolean? = null,
        var isDeleted: Boolean? = null,
        var memo: String? = null
) : RealmObject()
