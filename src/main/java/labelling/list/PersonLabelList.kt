/*
 * Supplies a read-only list of the people in one label, reloaded whenever labelling data changes.
 * observeChanges reruns loadItems on the computation scheduler, assigns the result to items on the
 * main thread, then emits a full list change, so get, size and iterator reflect the latest
 * delivered load. loadItems takes one of two paths: RESERVED_ID_NEG2 loads every person and
 * partitions them by exchange month in code, while any other id runs a list query and groups its
 * cursor by month.
 */
package labelling.list

import android.content.Context
import android.database.Cursor
import app.card.view.mapActionStatus
import app.card.view.mapCardImage
import app.card.view.mapDisplayName
import app.card.view.mapPostItError
import app.card.view.mapSummarizedStatus
import app.card.view.mapUserIcon
import app.db.CardQuery
import app.db.ContentPartition
import app.db.LabellingDao
import app.db.PersonRepository
import app.db.PersonRepository.SortOrder
import app.db.SQLitePerson
import app.label.ui.LabelledPersonListItem
import app.label.ui.LabelledPersonListItemSource
import app.observable.list.ObservableList.ListChange
import app.observable.list.fromPersonListListChangedWithItems
import enums.UserRelation
import app.person2.LinkStatusIcon
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

class PersonLabelList(
    private val context: Context,
    private val labellingDao: LabellingDao,
    private val personDao: PersonRepository,
    private val labelId: LabelId,
) : LabelledPersonListItemSource {

    /**
     * Empty until the first load reaches the main thread; it is replaced whole and never edited.
     */
    private var items: List<LabelledPersonListItem> = listOf()

    override fun get(position: Int): LabelledPersonListItem = items[position]

    override val size: Int get() = items.size

    override fun iterator(): Iterator<LabelledPersonListItem> = items.iterator()

    /**
     * Only labelling changes trigger a reload here; startWithItem supplies the initial load.
     */
    override fun observeChanges(): Observable<ListChange> =
        labellingDao.changes.hide()
            .startWithItem(LabellingDao.UpdatedEvent)
            .subscribeOn(Schedulers.computation())
            .map { loadItems() }
            .observeOnMainObservable()
            .doOnNext { list -> this.items = list }
            .map { it.fromPersonListListChangedWithItems() }

    private fun loadItems(): List<LabelledPersonListItem> {
        val query = CardQuery(labelId, "")
        val sort = SortOrder.EXCHANGE
        val contents = if (labelId == LabelId.RESERVED_ID_NEG2) {
            // Everyone, split into one section per exchange month
            val listContents = arrayListOf<ContentPartition>()
            // Sorted by exchange, so the people of one month arrive as a consecutive run.
            val loadAll = personDao.loadAll(sortOrder = sort)
            if (loadAll.isEmpty()) {
                return listOf()
            } else {
                // A new section is cut wherever exchangeYYYYMM differs from the previous person's.
                // Months A, A, B give section A with two people and section B with one; a month
                // that reappears after another would open a second section.
                var ym = loadAll[0].exchangeYYYYMM
                var personContents: MutableList<SQLitePerson> = mutableListOf()
                listContents.add(ContentPartition(personDao.formatMonth(ym), personContents))
                loadAll.forEach { person ->
                    if (ym != person.exchangeYYYYMM) {
                        listContents.last().contentList = personContents
                        personContents = mutableListOf()
                        listContents.add(
                            ContentPartition(
                                personDao.formatMonth(person.exchangeYYYYMM),
                                personContents
                            )
                        )
                    }
                    personContents.add(person)
                    ym = person.exchangeYYYYMM
                }
                listContents.last().contentList = personContents
                listContents
            }
        } else {
            val sql = PersonRepository.buildListQuery(query, sort)
            val db = personDao.dbHelper.openReadable()
            var cursor: Cursor? = null
            // If anything in this block throws, the branch yields null, and the elvis after the
            // if-expression turns that into an empty result rather than a stream error.
            try {
                db.beginTransaction()
                cursor = db.rawQuery(sql, null)
                // groupByMonth reads the cursor inside the transaction, and the finally block
                // closes the cursor before the transaction ends.
                val partitions = personDao.groupByMonth(cursor!!)
                db.setTransactionSuccessful()
                partitions
            } catch (e: Exception) {
                // A failed query leaves the list empty
                null
            } finally {
                cursor?.close()
                db.endTransaction()
            }
        } ?: return listOf()

        // Section titles are dropped; only the month order survives in the flat list.
        return contents
            .flatMap { it.contentList }
            .map { person ->
                val personId = PersonId(person.personId)
                val companyName = person.firstCard.companyName
                val displayName = person.mapDisplayName(context)
                val postItError = person.mapPostItError(context)
                val status = person.mapActionStatus()

                // linkStatusIcon is resolved from the same relation as personKind, always with
                // true as its second argument.
                LabelledPersonListItem(
                    personId = personId,
                    personKind = UserRelation.of(person.personKind.value),
                    linkStatusIcon = LinkStatusIcon.resolve(
                        UserRelation.of(person.personKind.value),
                        true
                    ),
                    cardImage = person.mapCardImage(),
                    companyName = companyName,
                    department = person.firstCard.department,
                    title = person.firstCard.title,
                    nameOrUpdatingStatus = displayName,
                    summarizedEntryStatus = person.mapSummarizedStatus(),
                    userIcon = person.mapUserIcon(),
                    sticky = status,
                    alert = postItError
                )
            }
    }
}
