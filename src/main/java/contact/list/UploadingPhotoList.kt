/*
 * Supplies a contact list section showing friend cards whose photos are still uploading. When the
 * photo store reports added card ids, the section rereads the matching PHOTODATA rows on a
 * computation thread and builds a header plus one row per photo. On the main thread it then caches
 * those rows in cards and tells observers the whole data set changed. size, get and iterator read
 * only that cache, so they reflect the latest emission and stay empty until one arrives.
 */
package contact.list

import android.content.Context
import android.net.Uri
import app.contact.ContactListRow
import app.contact.ContactListState
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.rx.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.R
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardImage
import java.io.File

class UploadingPhotoList(
    private val context: Context,
    private val photoDataDao: PhotoDataStore
) : ContactListState {
    /**
     * Only CardIdsAdded events trigger a reload; every other photo data event is ignored.
     */
    private object PhotoDataFilter : Predicate<PhotoDataStore.PhotoDataEvent> {
        override fun test(event: PhotoDataStore.PhotoDataEvent): Boolean = event is PhotoDataStore.PhotoDataEvent.CardIdsChanged.CardIdsAdded
    }

    /**
     * Always reports a full data set change rather than individual inserts or removals, because
     * the rows are rebuilt from scratch on each event.
     */
    private object ListMapper : Function<List<ContactListRow>, ObservableList.ListChange> {
        override fun apply(list: List<ContactListRow>): ObservableList.ListChange = ObservableList.ListChange.DataSetChanged()
    }

    /**
     * Assigned on the main thread in doOnNext before the change is forwarded, so observers calling
     * get or size during the notification already see the new rows.
     */
    internal var cards: List<ContactListRow> = emptyList()
    private val sharedCards: Observable<ObservableList.ListChange> = photoDataDao
        .observeEvents()
        .filter(PhotoDataFilter)
        .subscribeOn(Schedulers.computation())
        .map {
            // Friend cards whose photos still have a pending upload work
            val photoDataList = synchronized(photoDataDao) {
                val database = photoDataDao.dbHelper.openReadable()
                try {
                    database.beginTransaction()
                    // Selects friend-kind rows with a non-empty WORK_UUID. Rows whose WORK_UUID is
                    // NULL do not match, because an SQL comparison with NULL is never true.
                    val rows = database.query2(
                        "PHOTODATA",
                        null,
                        "CARD_KIND = ? AND WORK_UUID != ''",
                        arrayOf<String?>(Card.CardKind.Friend.value.toString()),
                        null
                    ).use { cursor ->
                        val list = ArrayList<PhotoData>()
                        if (cursor.moveToFirst()) {
                            do {
                                list.add(PhotoDataStore.readPhotoData(cursor))
                            } while (cursor.moveToNext())
                        }
                        list
                    }
                    database.setTransactionSuccessful()
                    rows
                } finally {
                    // Runs even if the query throws. Without setTransactionSuccessful, the
                    // transaction is rolled back and the exception propagates to the stream.
                    database.endTransaction()
                }
            }
            // With no pending uploads the whole section disappears, header included, so size drops
            // to zero.
            if (photoDataList.isEmpty()) {
                emptyList<ContactListRow>()
            } else {
                val header: List<ContactListRow> = listOf(
                    ContactListRow.InitialHeader.UploadingCards(context.getString(R.string.contact_index_uploading))
                )
                // The header is placed before the card rows, so it is the first element.
                header + photoDataList.map { photoData ->
                    val path = photoData.frontPath
                    ContactListRow.UploadingCardRow(
                        if (path.isNullOrBlank()) {
                            CardImage.NoImage
                        } else {
                            CardImage.Url(Uri.fromFile(File(path)).toString())
                        }
                    )
                }
            }
        }.observeOnMainObservable()
        .doOnNext { cards = it }
        .map(ListMapper)
        .share()

    override val isLoading: Boolean = false
    /**
     * share keeps one upstream subscription for all observers, so each event runs a single query;
     * hide stops callers from reaching the shared source itself.
     */
    override fun observeChanges(): Observable<ObservableList.ListChange> = sharedCards.hide()
    override val size: Int get() = cards.size
    override fun get(index: Int): ContactListRow = cards[index]
    override fun iterator(): ObservableListIterator<ContactListRow> = ObservableListIterator(this)
}
