/*
 * Exposes one company's contacts as a name-sorted list by handing reads and change events to a
 * SortedItemStore whose query is limited by a label built from the company name. Rows and size
 * come from that store, so the first read may start its background load.
 */
package contact.list

import android.content.Context
import app.contact.ContactListRow
import app.contact.ContactListState
import app.db.CardDao
import app.db.CardQueryRunner
import app.db.PersonRepository
import app.db.SQLiteLabel
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.label.LabelId
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator

class ContactListStore(
        context: Context,
        cardDao: CardDao,
        personDao: PersonRepository,
        contactDao: CardQueryRunner,
        companyName: String
) : ContactListState {
    /**
     * The name goes into the SQLite label as it is: the card query binds it as an argument, so it
     * must not be quoted here.
     */
    private val escapedCompanyName = companyName
    /**
     * The sort order is fixed to NAME here, so rows come grouped under initial-letter headers.
     */
    private val store = SortedItemStore(
            context,
            personDao,
            contactDao,
            cardDao,
            SortedItemStore.SortOrder.NAME,
            SQLiteLabel(LabelId.RESERVED_ID_NEG8, escapedCompanyName)
    )

    /**
     * Reports false at all times; the wrapped store's pending-load state is not consulted.
     */
    override val isLoading: Boolean
        get() = false
    override fun observeChanges(): Observable<ListChange> = store.observeChanges()

    override fun get(index: Int): ContactListRow =
            store.get(index)

    override val size: Int
        get() = store.size

    override fun iterator(): Iterator<ContactListRow> =
            ObservableListIterator(this)
}
