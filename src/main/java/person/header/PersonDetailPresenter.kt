/*
 * Publishes the person detail header as a stream and computes it on demand. The stream merges four
 * sources: Realm store events for StoreEventQuery mode 0, this person's sharing rows, card DAO
 * changes and changes to the team-member flag. Each emission rebuilds the whole header through
 * createHeader on the io scheduler. createHeader tries the Realm-built header, then the SQLite
 * person, then a placeholder.
 */
package person.header

import app.person2.ImageSource
import mycard.UserStatusStore
import app.persondetail2.ExchangeState
import app.persondetail2.PersonDetailHeader
import app.persondetail2.PersonDetailHeaderStore
import ixrolia.asArrayStoreEventObservable
import option.None
import option.Optional
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import app.realm.RealmManager
import app.db.CardDao
import app.db.PersonDao
import app.rx.zip.queryUntilSuccess
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

/** The header and sharing queries each return the rows they match. */
private typealias RealmResultsQuery = (app.realm.RealmEntityStore, io.realm.Realm) -> io.realm.RealmResults<*>

class PersonDetailPresenter(
    val personId: PersonId,
    cardDao: CardDao,
    val personDao: PersonDao,
    val realmManager: RealmManager,
    val userStatusStore: UserStatusStore,
    val realmFactory: PersonDetailHeaderRealmFactory,
    val sqliteFactory: PersonDetailHeaderSqliteFactory
) : PersonDetailHeaderStore {
    // One shared stream, so every observer reuses the same upstream subscriptions.
    val sharedState: Observable<Any?>

    init {
        val updateStream = realmManager.asArrayStoreEventObservable(StoreEventQuery(this, 0) as RealmResultsQuery, {}, {})
        val storeNotificationStream = realmManager.asArrayStoreEventObservable(PersonSharingQuery(this) as RealmResultsQuery, {}, {})
        val persistEventStream = cardDao.asObservable()
        // Only the team-member flag matters, and distinctUntilChanged below stops other status
        // changes from triggering a rebuild.
        val statusStoreStream = userStatusStore.observe().map(SharedFlagMapper)
        // Rebuilds the header whenever any of the sources emits.
        val stateStream = Observable.fromArray(updateStream, storeNotificationStream, persistEventStream, statusStoreStream.distinctUntilChanged())
            .flatMap(Functions.identity(), 4)
            .observeOn(Schedulers.io())
            .map(StateUpdater(this))
        // Drops a rebuilt header equal to the previous one.
        val distinctStream = stateStream.distinctUntilChanged()

        this.sharedState = queryUntilSuccess(distinctStream).share()
    }

    override fun observe(): Observable<PersonDetailHeader> = sharedState as Observable<PersonDetailHeader>

    fun createHeader(): PersonDetailHeader {
        val pair = realmManager.read(PersonDetailFunction(this, 0)) as Pair<*, *>
        val header = pair.first as PersonDetailHeader?
        val isShared = pair.second as Optional<Boolean>
        // A non-null header from Realm is used as is.
        if (header != null) {
            return header
        }
        val person = personDao.loadPerson(personId.value, true)
        if (person != null) {
            return sqliteFactory.createPersonDetailHeader(person, isShared)
        }
        // Placeholder when neither store knows the person: only the id, no image, empty text and
        // no contact data.
        return PersonDetailHeader(
            personId, ImageSource.ResId(), UserIcon.NoImage, "", "", None, false, "", "", "",
            emptyList(), None, None, false, ExchangeState.None
        )
    }

    // Rebuilds the header on each call instead of returning the last emitted one.
    override fun getValue(): PersonDetailHeader = createHeader()
}
