/*
 * Builds the rows of a contact list from a card query and keeps them in memory, grouped under
 * headers by name initial or by exchange year and month. A card change or a hidden-filter change
 * marks the rows stale and emits a data-set change. The next get or size call starts a reload on a
 * background thread and returns the old rows meanwhile. When the reload finishes, another data-set
 * change goes out through the relay, so observers read again and get the new rows.
 */
package contact.list

import android.content.Context
import com.jakewharton.rxrelay3.PublishRelay
import app.contact.ContactListRow
import app.contact.ContactListState
import app.db.CardDao
import app.db.CardQueryRunner
import app.db.LongPairCollector
import app.db.LongStringPairCollector
import app.db.PersonRepository
import app.db.SQLiteLabel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.kana.SortKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableList.ListChange.DataSetChanged
import app.observable.list.ObservableListIterator
import app.filter.CardFilters
import garrino.observeOnMainObservable
import lz.SearchItemMapper
import util.defaultLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap

/**
 * List of items that can be sorted in different orders.
 */
class SortedItemStore(
        private val context: Context,
        personDao: PersonRepository,
        private val contactDao: CardQueryRunner,
        cardDao: CardDao,
        private val sortBy: SortOrder,
        private val label: SQLiteLabel
) : ContactListState {
    private var items: List<ContactListRow> = listOf()

    enum class SortOrder {
        NAME,
        EXCHANGED_DATE,
    }

    private val state: Observable<ListChange>

    /**
     * Carries the change event after each finished reload; it is merged into state with the
     * refresh stream.
     */
    private val stateRelay = PublishRelay.create<ListChange>()

    /**
     * True if the underlying data source has changed and the current items may no longer be valid.
     */
    private var stale = true
    /**
     * loading stops a second reload while one is running; changeCount counts change events so that
     * a reload can tell whether its result was already outdated when it finished.
     */
    private var loading = false
    private var changeCount = 0

    init {
        val allCardChanges = cardDao.asObservable()
                .filter(AlwaysTruePredicate)
        // Any card change or hidden-filter emission counts as a change: it marks the rows stale on
        // the main thread and becomes a DataSetChanged event.
        val refresh = Observable.merge(
                allCardChanges,
                CardFilters.filterHidden(personDao) { SearchItemMapper(2)(it) as Boolean }
        )
                .observeOnMainObservable()
                .doOnNext { stale = true; changeCount++ }
                .map(LoadedStateMapper)

        state = Observable.merge(refresh, stateRelay)
                .share()
    }

    override fun observeChanges(): Observable<ListChange> =
            state

    override fun get(index: Int): ContactListRow =
            requireItems()[index]

    override val size: Int
        get() = requireItems().size

    override fun iterator(): Iterator<ContactListRow> =
            ObservableListIterator(this)

    /**
     * True until the first load completes, and again after each change until a reload catches up.
     */
    override val isLoading: Boolean
        get() = stale

    /**
     * Never blocks: while the rows are stale it schedules a load and returns the rows from the
     * last load, which is an empty list before the first one.
     */
    private fun requireItems(): List<ContactListRow> {
        if (stale) {
            GlobalScope.launch(Dispatchers.Main) {
                // Checked again inside the coroutine because several calls may launch before the
                // first one runs; only one load goes ahead.
                if (!loading && stale) {
                    loading = true
                    val loadCount = changeCount
                    val newItems = withContext(Dispatchers.IO) {
                        loadItems()
                    }
                    items = newItems
                    loading = false
                    // If a change came in during the IO work, for example loadCount 3 while
                    // changeCount is now 4, the rows stay stale and the next access reloads.
                    stale = changeCount != loadCount
                    stateRelay.accept(DataSetChanged())
                }
            }
        }
        return items
    }

    private fun loadItems(): List<ContactListRow> {
        return when (sortBy) {
            SortOrder.NAME -> loadSortedByName()
            SortOrder.EXCHANGED_DATE -> loadSortedByDate()
        }
    }

    private fun loadSortedByName(): List<ContactListRow> {
        val list = arrayListOf<Pair<Long, String>>()
        val collector = LongStringPairCollector(list)
        contactDao.queryCards(
                PersonRepository.SortOrder.NAME, label,
                collector
        )
        val sortedItemsMap: MutableMap<SortKey, MutableList<Pair<Long, String>>> =
                mutableMapOf()
        list.forEach { pair ->
            val sortKey = SortKey(pair.second)
            sortedItemsMap.getOrPut(sortKey) { mutableListOf() }.add(pair)
        }
        // The TreeMap orders the groups by SortKey, while rows inside a group keep the query's
        // order. A key with no first character gets the "others" header text.
        return TreeMap(sortedItemsMap).flatMap { entry ->
            val initial = entry.key.firstChar()?.toString()
                    ?: context.getString(R.string.contact_index_others)
            listOf(ContactListRow.InitialHeader.PersonNameInitial(initial)) +
                    entry.value.map { pair ->
                        ContactListRow.PersonIdRow(PersonId(pair.first))
                    }
        }
    }

    private fun loadSortedByDate(): List<ContactListRow> {
        val dateFormat = SimpleDateFormat(
                context.getString(R.string.common_date_format_4),
                defaultLocale()
        )
        val calendar = Calendar.getInstance(defaultLocale())
        val list = arrayListOf<Pair<Long, Long>>()
        val collector = LongPairCollector(list)
        contactDao.queryCards(PersonRepository.SortOrder.EXCHANGE, label, collector)
        // mutableMapOf keeps insertion order, so month groups appear in the order in which the
        // query first returns each month.
        val sortedItemsMap: MutableMap<Long, MutableList<Pair<Long, Long>>> = mutableMapOf()
        list.forEach { pair ->
            sortedItemsMap.getOrPut(pair.second) { mutableListOf() }
                    .add(pair)
        }
        return sortedItemsMap.entries.flatMap { entry ->
            // the key holds year * 100 + month
            val yearMonth = entry.key.toInt()
            // Calendar months start at 0, so a key whose last two digits are 12 sets month index
            // 11, with the day set to 1.
            @Suppress("MagicNumber") calendar.set(yearMonth / 100, yearMonth % 100 - 1, 1)
            val dateString = dateFormat.format(calendar.time)
            listOf(
                    ContactListRow.InitialHeader.YearMonth(dateString)
            ) +
                    entry.value.map { pair ->
                        ContactListRow.PersonIdRow(
                                PersonId(pair.first)
                        )
                    }
        }
    }

    companion object {
        /**
         * Drops the event content; every refresh becomes a full data-set change.
         */
        object LoadedStateMapper : Function<Any, ListChange> {
            override fun apply(t: Any): ListChange = DataSetChanged()
        }

        object AlwaysTruePredicate : Predicate<Any> {
            override fun test(t: Any) = true
        }
    }
}
