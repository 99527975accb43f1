/*
 * Switches between three row stores according to the saved contact sort order: exchanged date,
 * person name and company grouping. Each store has uploading cards placed in front of it. All
 * three are built up front and stay subscribed through one merged stream that tags each change
 * with its store's index and passes only changes from the selected store. A sort-order change
 * emits DataSetChanged on its own, so observers re-read from the newly selected store. size, get
 * and isLoading look up the selected store on each call.
 */
package contact.list

import android.content.Context
import app.contact.ContactListRow
import app.contact.ContactListState
import app.contact.ContactSortOrder
import app.db.CardDao
import app.db.CardQueryRunner
import app.db.PersonRepository
import app.db.SQLiteLabel
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.label.LabelId

class CompanyContactListStore(
    context: Context,
    personDao: PersonRepository,
    contactDao: CardQueryRunner,
    cardDao: CardDao,
    uploadingCardItemStore: UploadingPhotoList,
    val contactSortOrderStore: SortOrderPreference,
) : ContactListState {
    /**
     * The array positions must match the indices in selectedIndex; reordering one without the
     * other shows the wrong list.
     */
    private val stores = arrayOf<ContactListState>(
        MergedItemStore(
            SortedItemStore(context, personDao, contactDao, cardDao, SortedItemStore.SortOrder.EXCHANGED_DATE, SQLiteLabel(LabelId.RESERVED_ID_NEG2, "")),
            uploadingCardItemStore
        ),
        MergedItemStore(
            SortedItemStore(context, personDao, contactDao, cardDao, SortedItemStore.SortOrder.NAME, SQLiteLabel(LabelId.RESERVED_ID_NEG2, "")),
            uploadingCardItemStore
        ),
        MergedItemStore(
            CompanyContactListItemStore(context, cardDao, contactDao, personDao),
            uploadingCardItemStore
        )
    )

    /**
     * The filter reads selectedIndex when each change arrives; with COMPANY_NAME selected (index
     * 2), changes from stores 0 and 1 are dropped.
     */
    private val items = Observable.merge(
        Observable.fromIterable(
            stores.mapIndexed { index, store ->
                store.observeChanges().map { change -> change to index }
            }
        )
            .flatMap { it }
            .filter { it.second == selectedIndex }
            .map { it.first },
        contactSortOrderStore
            .observe()
            .map { ObservableList.ListChange.DataSetChanged() }
    ).share()

    override val isLoading: Boolean
        get() = stores[selectedIndex].isLoading

    override fun observeChanges(): Observable<ObservableList.ListChange> = items.hide()

    /**
     * The when must cover every ContactSortOrder, so a new order needs a branch here and a store
     * at the same array position.
     */
    private val selectedIndex: Int
        get() = when (contactSortOrderStore.value) {
            ContactSortOrder.EXCHANGED_DATE -> 0
            ContactSortOrder.PERSON_NAME -> 1
            ContactSortOrder.COMPANY_NAME -> 2
        }

    override fun get(index: Int): ContactListRow = stores[selectedIndex][index]

    override val size: Int get() = stores[selectedIndex].size

    override fun iterator(): Iterator<ContactListRow> = ObservableListIterator(this)
}
