/*
 * Builds the company-grouped contact list from (name, reading) pairs that the card query collects
 * in company sort order. It counts pairs per non-empty company name, sorts the companies by a
 * SortKey of the reading, and puts an initial header before each run of companies that share a
 * first key character. Any card or person event sets dirty and is passed to observers as
 * DataSetChanged. A later size or get read launches a main-thread reload, and after the reload
 * replaces items, subject emits another DataSetChanged. Until then, size and get answer from the
 * previous items.
 */
package contact.list

import android.content.Context
import app.contact.ContactListRow
import app.contact.ContactListState
import app.db.CardDao
import app.db.CardQueryRunner
import app.db.PersonRepository
import app.db.SQLiteLabel
import app.db.StringPairCollector
import app.filter.CardFilters
import app.kana.SortKey
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.R
import net.dorviria.domain.label.LabelId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jakewharton.rxrelay3.PublishRelay

internal class CompanyContactListItemStore(
    val context: Context,
    cardDao: CardDao,
    val contactDao: CardQueryRunner,
    personDao: PersonRepository
) : ContactListState {

    /**
     * True only while requireItems runs, so reads that arrive during a query do not start a second
     * query.
     */
    private var loading = false
    /**
     * Headers and company rows in display order; this stays empty until the first reload finishes,
     * so size reports 0 before then.
     */
    private var items = listOf<ContactListRow>()
    private val subject: PublishRelay<ObservableList.ListChange> = PublishRelay.create()

    /**
     * Starts true so that the first size or get read schedules the initial load.
     */
    private var dirty = true
    /**
     * Events move to the main thread before dirty is written, and reloads also launch on Main, so
     * dirty, loading and items are only touched from the main thread; share lets every observer
     * use one upstream subscription.
     */
    private val store = Observable
        .merge(
            cardDao.asObservable().filter { true },
            // Every person event changes the company list, as in SortedItemStore.
            CardFilters.filterHidden(personDao) { true }
        )
        .observeOnMainObservable()
        .doOnNext {
            dirty = true
        }
        .map {
            ObservableList.ListChange.DataSetChanged()
        }
        .let {
            Observable.merge(
                it,
                subject
            )
        }
        .share()

    /**
     * Reports dirty or a running reload, so the store counts as loading until a reload has replaced items.
     */
    override val isLoading: Boolean
        get() = dirty || loading

    override fun observeChanges(): Observable<ObservableList.ListChange> = store.hide()

    /**
     * The row comes from the current items list even while a reload is pending, so index must be
     * checked against size from the same list.
     */
    override fun get(index: Int): ContactListRow {
        if (dirty) {
            // Every read while dirty launches a coroutine, and the guard in requireItems turns all
            // but the first into no-ops.
            GlobalScope.launch(Dispatchers.Main) {
                requireItems()
            }
        }
        return items[index]
    }

    override val size: Int get() {
        if (dirty) {
            GlobalScope.launch(Dispatchers.Main) {
                requireItems()
            }
        }
        return items.size
    }

    override fun iterator(): Iterator<ContactListRow> = ObservableListIterator(this)

    private suspend fun requireItems() {
        if (loading || !dirty) return
        loading = true
        // Clearing dirty before the query means a change that arrives mid-query sets it again, and
        // the next read loads once more.
        dirty = false
        items = withContext(Dispatchers.IO) {
            val labelId = SQLiteLabel(LabelId.RESERVED_ID_NEG2, "")
            val companyNames = mutableListOf<Pair<String, String>>()
            contactDao.queryCards(
                PersonRepository.SortOrder.COMPANY,
                labelId,
                { StringPairCollector(companyNames, 0)(it) }
            )
            // For pairs ("Acme", r1), ("Acme", r2), ("", r3), the empty name is dropped and Acme
            // becomes Company(Acme, r1, 2); the reading always comes from the first pair in the
            // group.
            companyNames
                .groupBy { it.first }
                .filterKeys { it.isNotEmpty() }
                .mapNotNull {
                    val flatListValue = it.value.firstOrNull() ?: return@mapNotNull null // never
                    Company(
                        name = flatListValue.first,
                        nameReading = flatListValue.second,
                        personCount = it.value.size
                    )
                }
                .map {
                    // groupBy keeps first-appearance order, so the groups stay sorted; a key whose
                    // firstChar is null gets the "others" header text.
                    SortKey(it.nameReading) to it
                }
                .sortedWith { (s1, _), (s2, _) ->
                    compareValues(s1, s2)
                }
                .groupBy { it.first.firstChar() }
                .flatMap { (initial, companies) ->
                    val header = ContactListRow.InitialHeader.CompanyNameInitial(
                        initial?.toString()
                            ?: context.getString(R.string.contact_index_others)
                    )
                    // each group's header is followed by its rows
                    listOf(header) + companies.map { (_, item) ->
                        ContactListRow.CompanyRow(
                            item.name,
                            item.personCount
                        )
                    }
                }
        }
        // Reset before notifying, so observers that check isLoading in response see false unless
        // another change already set dirty.
        loading = false
        // dirty was cleared when the query started, so observers re-reading size and rows
        // schedule another load only if a change arrived meanwhile.
        subject.accept(ObservableList.ListChange.DataSetChanged())
    }

    /**
     * Per-company aggregate; personCount is the number of collected pairs with that name.
     */
    data class Company(val name: String, val nameReading: String, val personCount: Int)
}
