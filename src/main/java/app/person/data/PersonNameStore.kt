/*
 * Tracks one person's display name from two feeds. The first is the SQLite person row from
 * PersonDao, read once on subscribe and again on an io thread after each change, giving the first
 * card's full name. The second is Realm PersonProfile results matched by personIdRaw, giving the
 * profile name. The two feeds are merged and consecutive duplicate names are dropped. Each new
 * name is then written to name, so value returns the latest one seen.
 */
package app.person.data

import app.db.PersonDao
import app.db.SQLitePerson
import app.filter.CardFilters
import app.person2.StringValueSource
import app.realm.LiveRealm
import app.rx.zip.RxOptional
import app.rx.zip.mapValues
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId
import ixrolia.RealmNoOpConsumer
import ixrolia.usingQueryResource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class PersonNameStore(internal val personDao: PersonDao, realmManager: LiveRealm, internal val personId: PersonId) : StringValueSource {
    /**
     * This is empty until the first name is emitted, and it changes only while observe() has a
     * subscriber.
     */
    var name: String = ""
        internal set

    override val value: String get() = name

    /**
     * share() lets several subscribers use one upstream query chain while at least one of them
     * stays subscribed.
     */
    private val queryObservable: Observable<String> = personDao.observePerson(personId)
        .map { Unit }.startWithItem(Unit).observeOn(Schedulers.io())
        .mapValues { RxOptional(ViewQueryFunction(this, 0)(it) as SQLitePerson?) }
        .map { PersonNameExtractor.apply(it as SQLitePerson) }.observeOnMainObservable().share()

    private val firstRealmEntityObservable: Observable<String> = realmManager.usingQueryResource(
        { _, realm -> realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll() },
        RealmNoOpConsumer(),
        { ViewFinderSupplier(this, 0)() },
    ).mapValues { RxOptional(FirstRealmItemMapper()(it)) }
        .map { NameSelector.apply(it as PersonProfile) }.share()

    // merged names; the latest one is kept in name
    private val nameObservable: Observable<String> = Observable.merge(queryObservable, firstRealmEntityObservable).distinctUntilChanged().doOnNext(Consumer<String> { name = it }).share()

    /**
     * Every caller gets the same shared observable, so all of them see one stream of updates.
     */
    override fun observe(): Observable<String> {
        return nameObservable
    }

    internal object PersonNameExtractor : Function<SQLitePerson, String> {
        override fun apply(person: SQLitePerson): String {
            return person.firstCard.fullName
        }
    }

    private object NameSelector : Function<PersonProfile, String> {
        override fun apply(t: PersonProfile): String {
            return t.name
        }
    }
}
