/*
 * Writes a list of collected cards for one user into Realm inside a transaction run by the
 * repository's save. Each card becomes a ContactLog with an optional nested ContactDetails, all
 * logs are upserted together, and the resulting managed objects are attached to a CardSet whose id
 * is the user's id.
 */
package collected.cards

import garrino.EvdeNo
import app.realm.RealmEntityStore
import app.contacts.CardSet
import app.contacts.ContactDetails
import app.contacts.ContactLog
import io.realm.Realm
import net.dorviria.domain.person.PersonId

/**
 * Implements the transaction function type so an instance can be handed straight to
 * executeTransaction, holding the cards and target user until it is invoked.
 */
class SaveCollectedCardsAction(
    private val cards: List<EvdeNo>,
    private val userId: PersonId
): (RealmEntityStore, Realm) -> Unit {
    override fun invoke(
        store: RealmEntityStore,
        realm: Realm,
    ) {
        // copyToRealmOrUpdate matches existing rows by primary key and returns managed copies.
        // Those copies, not the unmanaged inputs, are what the CardSet below must reference, so
        // this step has to run first.
        val copied = realm.copyToRealmOrUpdate(
            cards.map { collected ->
                ContactLog(
                    id = collected.personId.value,
                    cardSetId = collected.cardId.value,
                    flagged = collected.isMain,
                    phone = collected.companyName,
                    email = collected.department,
                    address = collected.title,
                    contactedAt = collected.contactedAt,
                    contactedPersonId = collected.contactedPerson.personId.value,
                    contactedPersonName = collected.contactedPerson.name,
                    hidden = collected.contactedPerson.isMe,
                    details = collected.profile?.let {
                        // Built only when the card has a profile, so a null profile leaves details
                        // null. A null kind or entryStatus leaves birthYear or priority null
                        // rather than failing.
                        ContactDetails(
                            id = it.personId.value,
                            birthYear = it.kind?.rawValue,
                            firstName = it.fullName,
                            lastName = it.companyName,
                            middleName = it.department,
                            nickname = it.title,
                            company = it.email,
                            rank = it.source,
                            title = it.companyPhoneNumber,
                            department = it.companyFaxNumber,
                            notes = it.departmentNumber,
                            homePhone = it.directLineNumber,
                            workPhone = it.mobilePhoneNumber,
                            fax = it.postalCode,
                            website = it.address,
                            mobile = it.url,
                            priority = it.entryStatus?.value,
                            isVip = it.isCareerImageOpened,
                            isDeleted = it.linked,
                            memo = it.photoUrl,
                        )
                    },
                )
            }
        )
        // Upserting with the user's id as the CardSet id means a later save for the same user
        // replaces that set's card list with this one instead of appending to it.
        realm.insertOrUpdate(
            CardSet(id = userId.value).apply {
                cards.addAll(copied)
            }
        )
    }
}
