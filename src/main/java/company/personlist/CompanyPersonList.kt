/*
 * Keeps a list of people who have a card for one company and refreshes it whenever the card table
 * changes. observeChanges drives the flow: it reloads everything on a new thread, then hands over
 * after observeOnMainObservable. Next it stores the rows in items and emits a DataSetChanged
 * signal. get, size and iterator only read items, so they return an empty list until something
 * subscribes to observeChanges. They also stop updating once no subscriber remains.
 */
package company.personlist

import android.content.Context
import app.db.CardDao
import app.db.PersonRepository
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.card.view.CardViewModel
import app.person2.PersonListItem.PersonListItemData
import app.rx.zip.observeOnMainObservable
import callback.ContentListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId

class CompanyPersonList(
    val companyId: CompanyId,
    val context: Context,
    val personDao: PersonRepository,
    val cardDao: CardDao,
) : ContentListener {
    /**
     * Ignores the list's contents, so every refresh reports a whole-data-set change rather than
     * item-level differences.
     */
    private object ListResultMapper : Function<List<PersonListItemData>, ObservableList.ListChange> {
        override fun apply(list: List<PersonListItemData>): ObservableList.ListChange =
            ObservableList.ListChange.DataSetChanged()
    }

    /**
     * Replaced as a whole on each emission, before the change signal goes out, so listeners
     * reacting to the signal read the new rows.
     */
    var items: List<PersonListItemData> = listOf()

    override fun get(index: Int): PersonListItemData =
        // 存在しないindexでのアクセスは例外をそのまま返す
        items[index]

    override fun iterator(): Iterator<PersonListItemData> =
        ObservableListIterator(this)

    override val size: Int get() =
        items.count()

    /**
     * The EmptyChange start item forces one load as soon as someone subscribes, before any real
     * card change. The map never looks at the change value itself.
     */
    override fun observeChanges(): Observable<ObservableList.ListChange> =
        cardDao.asObservable()
            .startWithItem(CardDao.CardChange.EmptyChange())
            .subscribeOn(Schedulers.newThread())
            .map {
                // 会社に属する名刺の人物IDを取得
                val personIds = cardDao.databaseHelper.openReadable()
                    .rawQuery("select distinct PERSON_ID from CARDS\nwhere COMPANY_ID=?", arrayOf<String?>(companyId.rawValue))
                    .use { cursor ->
                        sequence {
                            // The lazy sequence is drained by toList inside use, so every row is
                            // read before the cursor is closed.
                            while (cursor.moveToNext()) {
                                // The query uses distinct, so a person with several cards for this
                                // company appears once.
                                yield(PersonId(cursor.getLong(0)))
                            }
                        }.toList()
                    }
                // Ids whose person fails to load (null) are dropped. For example, 5 ids with 1
                // null load give 4 rows, ordered by CardOrderComparator.
                personIds
                    .mapNotNull { personId -> personDao.loadPerson(personId.value, false) }
                    .sortedWith(CardOrderComparator())
                    .map {
                        // Each row is wrapped with the list's context.
                        CardViewModel(it, context)
                    }
            }
            .observeOnMainObservable()
            .doOnNext { items = it }
            .map(ListResultMapper)
}
