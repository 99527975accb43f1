/*
 * Sums persons matching one label and the photo store's friend cards, caching each count. Reading
 * value fills an empty cache with a synchronous query. The two streams re-count on the io
 * scheduler after each person change or passing photo event, and store the result under the same
 * lock the value getter holds. observe() merges them and re-reads value on each signal, so the
 * caches refresh only while something is subscribed.
 */
package app.personcount

import app.db.PersonRepository
import app.db.CardQuery
import app.db.SQLiteLabel
import app.rx.zip.observeOnMainObservable
import career.model.IntegerSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.PhotoDataStore.PhotoDataEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class PersonCountHolder(
        private val personDao: PersonRepository,
        private val photoDataDao: PhotoDataStore,
        private val label: SQLiteLabel
) : IntegerSource {

    /**
     * Null means not counted yet; value queries the store and fills it on first read.
     */
    private var cachedPersonCount: Int? = null
    private var cachedPhotoCount: Int? = null

    // Counts persons on a background scheduler and caches the result there.
    private val personCountObservable: Observable<Unit> = personDao.observeChanges { true }
                    .observeOn(Schedulers.io())
                    .map { personDao.countByLabel(CardQuery(label.labelId, label.labelName)) }
                    .doOnNext({ cached -> synchronized(this) { cachedPersonCount = cached } }).observeOnMainObservable().map(ChangeToUnitMapper).share()

    private val photoCountObservable: Observable<Unit> = photoDataDao.observeEvents()
                    .filter(ValidPhotoFilter)
                    .observeOn(Schedulers.io())
                    .map { photoDataDao.countFriendCards() }
                    .doOnNext({ cached -> synchronized(this) { cachedPhotoCount = cached } }).observeOnMainObservable().map(CountToUnitMapper).share()

    /**
     * startWithItem gives a new subscriber the sum at once; value is read on io because an empty
     * cache makes it query the database.
     */
    override fun observe(): Observable<Int> =
            Observable.merge(personCountObservable, photoCountObservable)
                    .startWithItem(Unit)
                    .observeOn(Schedulers.io())
                    .map { value }
                    .observeOnMainObservable()

    @get:Synchronized
    override val value: Int get() {
        // Example: both caches null, 3 persons and 2 friend cards, so both are queried and cached
        // and 5 is returned; later reads return 5 with no query.
        val personCount = cachedPersonCount ?: personDao.countByLabel(CardQuery(label.labelId, label.labelName)).also { cachedPersonCount = it }
        val photoCount = cachedPhotoCount ?: photoDataDao.countFriendCards().also { cachedPhotoCount = it }
        return personCount + photoCount
    }

    /**
     * Passes Cleared, Saved, Removed and any event that is not CardIdsChanged.
     */
    private object ValidPhotoFilter : Predicate<PhotoDataEvent> {
        override fun test(event: PhotoDataEvent): Boolean =
                event is PhotoDataEvent.Cleared || event is PhotoDataEvent.Saved || event is PhotoDataEvent.Removed || event !is PhotoDataEvent.CardIdsChanged
    }

    /**
     * Both mappers drop the count and emit Unit, since observers re-read value instead.
     */
    private object ChangeToUnitMapper : Function<Int, Unit> {

        override fun apply(value: Int) {
        }
    }

    private object CountToUnitMapper : Function<Int, Unit> {

        override fun apply(value: Int) {
        }
    }
}
