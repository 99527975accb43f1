/*
 * Supplies a checkable list of people who have a card but are not yet in one label. observeChanges
 * drives loading: each labelling or card change reruns loadItems off the main thread, and the
 * result replaces items on the main thread before a list-changed event goes out. selectItem and
 * deselectItem flip one row through setChecked, which publishes a single-row change on a relay
 * merged into that same stream. get, size and iterator see data only after a subscriber has
 * received the first load.
 */
package labelling.list

import android.content.Context
import android.database.Cursor
import android.os.Looper
import androidx.annotation.UiThread
import app.card.view.mapActionStatus
import app.card.view.mapCardImage
import app.card.view.mapDisplayName
import app.card.view.mapPostItError
import app.card.view.mapSummarizedStatus
import app.card.view.mapUserIcon
import app.db.CardDao
import app.db.LabellingDao
import app.db.PersonRepository
import app.db.PersonRepository.SortOrder
import app.label.ui.SelectPeopleToLabelListener
import app.label.ui.SelectPeopleToLabelPersonListItem
import app.observable.list.ObservableList.ListChange
import app.observable.list.fromPersonListListChangedWithItems
import enums.UserRelation
import app.person2.LinkStatusIcon
import app.rx.zip.observeOnMainObservable
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

class PersonCheckList(
    private val context: Context,
    private val personDao: PersonRepository,
    private val cardDao: CardDao,
    private val labellingDao: LabellingDao,
    private val labelId: LabelId,
) : SelectPeopleToLabelListener {

    /**
     * Replaced by a fresh list on every reload, which resets every row to unselected; only
     * setChecked edits it in place.
     */
    private var items: MutableList<SelectPeopleToLabelPersonListItem> = mutableListOf()
    /**
     * Hot relay for per-row changes; events emitted while nothing subscribes to observeChanges are
     * dropped.
     */
    private val changes: PublishRelay<ListChange.ItemChanged> = PublishRelay.create()

    override fun get(position: Int): SelectPeopleToLabelPersonListItem = items[position]

    override val size: Int get() = items.size

    override fun iterator(): Iterator<SelectPeopleToLabelPersonListItem> = items.iterator()

    @UiThread
    override fun selectItem(position: Int) {
        // Compares the main looper's thread id with the caller's, so a call from any other thread
        // throws before items is touched.
        if (Looper.getMainLooper().thread.id != Thread.currentThread().id) {
            throw UnsupportedOperationException("Must call on UI thread.")
        }
        setChecked(position, true)
    }

    @UiThread
    override fun deselectItem(position: Int) {
        // Same main-thread guard as selectItem.
        if (Looper.getMainLooper().thread.id != Thread.currentThread().id) {
            throw UnsupportedOperationException("Must call on UI thread.")
        }
        setChecked(position, false)
    }

    override fun observeChanges(): Observable<ListChange> {
        val watchLabelChange = labellingDao.changes.hide()
        val watchCardListChange = cardDao.asObservable()
        // Both sources are merged as Any because only their arrival matters, not their values.
        // startWithItem gives the first load without waiting for a change. items is assigned on
        // the main thread before the ListChange is built, so get and size already match it.
        val observable = Observable.merge<Any>(watchLabelChange, watchCardListChange)
            .startWithItem(LabellingDao.UpdatedEvent)
            .subscribeOn(Schedulers.computation())
            .map { loadItems() }
            .observeOnMainObservable()
            .doOnNext { list -> items = list }
            .map { it.fromPersonListListChangedWithItems() }

        // Full reloads and single-row selection changes reach the subscriber through one stream.
        return observable.mergeWith(changes)
    }

    @UiThread fun setChecked(position: Int, isChecked: Boolean) {
        val current = items[position]
        // Returning early when the state already matches avoids emitting an ItemChanged for a
        // no-op, such as selecting an already selected row.
        if (current.isSelected == isChecked) return

        // The row is rebuilt rather than mutated, copying every field except isSelected.
        items[position] = SelectPeopleToLabelPersonListItem(
            isSelected = isChecked,
            personId = current.personId,
            personKind = current.personKind,
            linkStatusIcon = current.linkStatusIcon,
            cardImage = current.cardImage,
            companyName = current.companyName,
            department = current.department,
            title = current.title,
            nameOrUpdatingStatus = current.nameOrUpdatingStatus,
            summarizedEntryStatus = current.summarizedEntryStatus,
            userIcon = current.userIcon,
            sticky = current.sticky,
            alert = current.alert
        )

        changes.accept(ListChange.ItemChanged(position))
    }

    private fun loadItems(): MutableList<SelectPeopleToLabelPersonListItem> {
        // Fixed to EXCHANGE, so rows are ordered by exchange timestamp, newest first, then by name
        // reading, and grouped by month.
        val orderBy = SortOrder.EXCHANGE
        // People with a card who are not yet in this label
        val builder = StringBuilder("SELECT * FROM PERSONS INNER JOIN ( select * from CARDS where CARD_KIND != 0 AND PERSON_ID NOT IN ( SELECT PERSON_ID FROM LABELLING WHERE LABEL_ID = ")
        // The label id is spliced into the subquery text; for a label whose value is 5, the filter
        // reads LABEL_ID = 5.
        builder.append(labelId.value)
        builder.append(") AND DISPLAY_ORDER = 1 ) AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID ORDER BY ")
        if (orderBy == SortOrder.NAME) {
            builder.append("CARDS.NAME_FILTER_NUMERICAL_INDEX , CARDS.FRONT_FULL_NAME_READING ;")
        } else {
            builder.append("PERSONS.NUMERICAL_EXCHANGE_TIMESTAMP DESC , CARDS.FRONT_FULL_NAME_READING ;")
        }
        val db = personDao.dbHelper.openReadable()
        var cursor: Cursor? = null
        val contents = try {
            // The grouping call reads the cursor inside the transaction. If the query or grouping
            // throws, the transaction is not marked successful and the exception propagates into
            // the observable as an error.
            db.beginTransaction()
            cursor = db.rawQuery(builder.toString(), null)
            val partitions = if (orderBy == SortOrder.NAME) {
                personDao.groupBySection(cursor, orderBy)
            } else {
                personDao.groupByMonth(cursor)
            }
            db.setTransactionSuccessful()
            partitions
        } finally {
            cursor?.close()
            db.endTransaction()
        }

        // Month sections are flattened away, keeping only their order; each person becomes an
        // unselected row built from the first card.
        return contents
            .flatMap { it.contentList }
            .map { person ->
                val relation = UserRelation.of(person.personKind.value)
                SelectPeopleToLabelPersonListItem(
                    isSelected = false,
                    personId = PersonId(person.personId),
                    personKind = relation,
                    linkStatusIcon = LinkStatusIcon.resolve(relation, true),
                    cardImage = person.mapCardImage(),
                    companyName = person.firstCard.companyName,
                    department = person.firstCard.department,
                    title = person.firstCard.title,
                    nameOrUpdatingStatus = person.mapDisplayName(context),
                    summarizedEntryStatus = person.mapSummarizedStatus(),
                    userIcon = person.mapUserIcon(),
                    sticky = person.mapActionStatus(),
                    alert = person.mapPostItError(context)
                )
            }
            .toMutableList()
    }
}
