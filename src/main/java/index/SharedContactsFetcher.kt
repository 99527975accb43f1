/*
 * Converts one page of a "shared_people" response into grouped shared-contact lists while running
 * inside a Realm transaction. For each group, a key parser chosen from the sort order turns the
 * group's key into its display name. Each person entry is saved to Realm as a ContactEntity and
 * then read back to build the list item. The finished list is passed back through the
 * Ref.ObjectRef, which the caller reads after the transaction call returns.
 */
package index

import app.contact.ContactSortOrder
import app.datasource.mapping.toPersonItem
import app.person.SharedContactGroup
import app.person.SharedContactPerson
import app.person.util.PersonMapper
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import app.util4.Preconditions
import json.getRequiredArray
import json.getRequiredDate
import json.getRequiredString
import kotlin.jvm.internal.Ref
import net.dorviria.datasource.realm.entity.ContactEntity

/**
 * Invoked as a function with the store and the Realm of the current transaction; result is written
 * only at the end of invoke.
 */
class SharedContactsFetcher(
    private val result: Ref.ObjectRef<List<SharedContactGroup>>,
    private val response: JsonNode,
    sharedContactsHelper: SharedContactsHelper,
    private val order: ContactSortOrder
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(
        realmEntityStore: RealmEntityStore,
        realm: Realm
    ) {

        val keyValues: MutableList<SharedContactGroup> = ArrayList()
        for (keyValue in response.getRequiredArray("shared_people")) {
            val key = keyValue.getRequiredString("key")
            // EXCHANGED_DATE groups use year-month keys and PERSON_NAME groups use kana/alphabet
            // keys. Any other order throws IllegalArgumentException out of invoke, so result is
            // never assigned.
            val keyParser =
                when (order) {
                    ContactSortOrder.EXCHANGED_DATE -> KeyParser.YearMonthKeyParser
                    ContactSortOrder.PERSON_NAME -> KeyParser.KanaAlphabetKeyParser
                    else -> throw IllegalArgumentException()
                }
            val keyName = keyParser.parseKey(key)
            val contacts: MutableList<SharedContactPerson> = ArrayList()
            for (jsonContact in keyValue.getRequiredArray("people")) {
                // The !! throws NullPointerException when an entry lacks "shared_person" or
                // "latest_contacted_person".
                val primaryPerson = PersonMapper.personFromJson(jsonContact.get("shared_person")!!, realm)
                val latestContactedPerson = PersonMapper.personFromJson(jsonContact.get("latest_contacted_person")!!, realm)
                val createdAt = jsonContact.getRequiredDate("latest_contacted_at")
                // collect contact into realm
                val contact = ContactEntity()
                // The entity name is the two person ids joined with no separator, so ids 12 and 34
                // give "1234".
                contact.setName(primaryPerson.personId.toString() + latestContactedPerson.personId)
                contact.setPrimary(primaryPerson)
                contact.setSecondary(latestContactedPerson)
                contact.setCreatedAt(createdAt)
                // copyToRealmOrUpdate overwrites a stored entity with the same primary key instead
                // of adding a second one.
                realm.copyToRealmOrUpdate(contact)
                // complete
                val primary = Preconditions.checkNotNull(contact.getPrimary())
                val personItem = primary.toPersonItem()
                val secondary = Preconditions.checkNotNull(contact.getSecondary())
                contacts.add(
                    SharedContactPerson(
                        personItem,
                        secondary.personId,
                        secondary.fullName,
                        createdAt
                    )
                )
            }
            // Each group gets its own copy of the person list, so the working list is not shared.
            keyValues.add(SharedContactGroup(keyName, ArrayList(contacts)))
        }
        // The caller sees this list only if every group parsed without throwing; otherwise result
        // keeps its earlier value.
        result.element = keyValues
    }

}
