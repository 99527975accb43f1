/*
 * Records one contact event as a Realm object keyed by id, with optional ContactDetails linked
 * through details.
 */
package app.contacts

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ContactLog(
        @PrimaryKey var id: Long = 0,
        var cardSetId: Long = 0,
        var flagged: Boolean = false,
        var phone: String? = null,
        var email: String? = null,
        var address: String? = null,
        var contactedAt: Date = Date(0),
        var contactedPersonId: Long = 0,
        var contactedPersonName: String = "",
        var hidden: Boolean = false,
        var details: ContactDetails? = null
) : RealmObject()
