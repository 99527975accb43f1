/*
 * Turns a JSON array of contacts into ContactEntity objects linking the given person to each
 * contacted person, then writes them as one FileListEntity whose ID is that person's ID. Runs
 * inside a Realm transaction and uses the store's repository to drop contacts whose secondary is
 * the own person.
 */
package contactsync

import app.person.util.PersonMapper
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import java.util.Date
import json.getRequiredDate
import json.requireNonNullValue
import net.dorviria.datasource.realm.entity.ContactEntity
import net.dorviria.datasource.realm.entity.FileListEntity
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId

internal class SaveContactsTransaction(
        private val contactsJson: JsonNode?,
        private val personId: PersonId,
        private val contactStore: PersonContactStore
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(realmEntityStore: RealmEntityStore, realm: Realm) {
        // A null contactsJson throws NullPointerException here, and an element without a person
        // field throws at the !! below.
        val contacts = contactsJson!!
                .map {
                    // The primary profile is looked up again for each element; if it is missing,
                    // error throws IllegalStateException with message personId.
                    val primary: PersonProfile = realmEntityStore.findEntityByLongValue(realm, personId.value)
                            ?: error("personId")
                    val secondary: PersonProfile = PersonMapper.personFromJson(it["person"]!!, realm)

                    val contactedAt: Date = getRequiredDate("contacted_at", it)

                    ContactEntity().apply {
                        // String concatenation of both raw IDs, e.g. raw values 12 and 345 give
                        // the name 12345.
                        setName("" + primary.personIdRaw + secondary.personIdRaw)
                        setPrimary(primary)
                        setSecondary(secondary)
                        setCreatedAt(contactedAt)
                    }
                }

        // Contacts with the own person are not stored
        realm.copyToRealmOrUpdate(FileListEntity().apply {
            setId(personId.value)
            // requireNonNullValue guards a null secondary before its ID value is compared with the
            // own ID.
            getFiles().addAll(contacts.filter { requireNonNullValue(it.getSecondary()).personId.value != contactStore.myPersonIdRawValueRepository.getMyPersonId() })
        })
    }
}
