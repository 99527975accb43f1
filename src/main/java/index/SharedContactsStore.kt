/*
 * Keeps paginated shared-contact groups in memory and publishes them through three BehaviorRelays:
 * the group list, the optional total hit count, and a flag saying whether more pages may exist.
 * restoreOrder takes one page response, runs SharedContactsFetcher in a Realm transaction, and
 * appends the new groups. When the last loaded group and the first new group share a name, it
 * merges them. loadedPage records the highest page applied, and responses at or below it are
 * ignored. setOrder saves the order and resets paging; clear, also run by execute, resets the hit
 * count too.
 */
package index

import app.contact.ContactSortOrder
import app.person.SharedContactGroup
import app.person.SharedContactListRepository
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import cardsync.CardSyncAction
import com.fasterxml.jackson.databind.JsonNode
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import json.getRequiredInt
import app.util4.toStore
import kotlin.jvm.internal.Ref
import option.NoneOption
import option.Option
import option.Options

class SharedContactsStore(
    internal val eightSharedPreferences: AppPreferences,
    private val sharedContractsHelper: SharedContactsHelper
) : SharedContactListRepository, CardSyncAction {

    private val pageSize = 30

    /**
     * Returns the highest page number applied so far, not a count of groups.
     */
    override val itemCount: Int
        get() = loadedPage
    /**
     * The !! cannot fail because each relay is created with a default value.
     */
    override val visibleCountState: Option<Int>
        get() = totalHitsSubject.value!!
    override val contactsFlow: Observable<List<SharedContactGroup>>
        get() = contactsSubject.hide()
    override val indexFlow: Observable<Option<Int>>
        get() = totalHitsSubject.hide()
    override val personsFlow: Observable<Boolean>
        get() = hasMoreSubject.hide()
    override val personCount: Int
        get() = pageSize
    override val sharedContacts: List<SharedContactGroup>
        get() = contactsSubject.value!!
    /**
     * Emits the stored order on subscription. After that, each preference change that passes
     * ContactSortOrderFilter re-reads the order from preferences through the order getter.
     */
    override val sortedContacts: Observable<ContactSortOrder>
        get() = eightSharedPreferences.sharedPreferences
            .toStore()
            .filter(ContactSortOrderFilter)
            .map { order }
            .startWithItem(eightSharedPreferences.getSharedContactSortOrder())
    override val isIndexEnabled: Boolean
        get() = hasMoreSubject.value!!
    private val contactsSubject = BehaviorRelay.createDefault(
            emptyList<SharedContactGroup>()
    )
    private val totalHitsSubject = BehaviorRelay.createDefault<Option<Int>>(NoneOption)
    private val hasMoreSubject = BehaviorRelay.createDefault(true)
    private var loadedPage: Int = 0

    /**
     * Leaves totalHitsSubject unchanged, unlike clear.
     */
    override fun setOrder(order: ContactSortOrder) {
        eightSharedPreferences.putInt(SharedPreferenceKey.SHARED_KEY_SHARED_CONTACT_SORT_ORDER, order.value)
        loadedPage = 0
        contactsSubject.accept(emptyList())
        hasMoreSubject.accept(true)
    }

    override val order: ContactSortOrder
        get() = eightSharedPreferences.getSharedContactSortOrder()

    override fun restoreOrder(jsonNode: JsonNode, order: ContactSortOrder) {
        // Drops responses fetched for an order other than the stored one, for example a response
        // that arrives after setOrder has changed the order.
        if (order != eightSharedPreferences.getSharedContactSortOrder()) return
        val nextContacts: List<SharedContactGroup>
        val totalHits = jsonNode.getRequiredInt("total_hits")
        val page = jsonNode.getRequiredInt("page")
        val result = Ref.ObjectRef<List<SharedContactGroup>>()
        result.element = emptyList()
        sharedContractsHelper.realmManager.executeTransaction(
            SharedContactsFetcher(
                result,
                jsonNode,
                sharedContractsHelper,
                order
            )
        )
        nextContacts = result.element
        // Already synchronized.
        if (page <= loadedPage) {
            return
        }
        // An empty page past the loaded one marks the end of the list. loadedPage and the
        // published list stay unchanged.
        if (nextContacts.isEmpty() && page > loadedPage) {
            // Nothing to synchronize, maybe nothing to load in database.
            hasMoreSubject.accept(false)
            return
        }
        loadedPage = page
        var contacts = contactsSubject.value
        // Merges across the page boundary. For example, loaded [A, B] and next [B, C] become [A, B
        // with both pages' persons, C].
        contacts = if (contacts!!.isEmpty() || nextContacts.isEmpty() || contacts[contacts.size - 1].name != nextContacts[0].name) {
            contacts + nextContacts
        } else {
            val sharedContactWithTitle = contacts[contacts.size - 1]
            val newSharedContactWithTitle = SharedContactGroup(
                sharedContactWithTitle.name,
                ArrayList(sharedContactWithTitle.persons + nextContacts[0].persons)
            )
            // When the next page has one group, subList(1, 1) is empty and only the merged group
            // is appended.
            contacts.subList(0, contacts.size - 1) + newSharedContactWithTitle + nextContacts.subList(1, nextContacts.size)
        }
        //カウント
        totalHitsSubject.accept(Options.ofNullable(totalHits))
        // Synchronized successfully
        contactsSubject.accept(contacts)
    }

    /**
     * A card sync simply drops all loaded pages.
     */
    override fun execute() {
        clear()
    }

    /**
     * Resets every piece of paging state, so the next restoreOrder accepts page 1 again.
     */
    override fun clear() {
        totalHitsSubject.accept(NoneOption)
        loadedPage = 0
        contactsSubject.accept(emptyList())
        hasMoreSubject.accept(true)
    }
}
