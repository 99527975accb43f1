/*
 * Holds one person's profile by merging a Realm-backed store and a SQLite-backed store into a
 * single stream. On each emission it re-checks which store owns the person and drops emissions
 * from the other store. Values that pass are deduplicated, cached in profileState and replayed to
 * every subscriber.
 */
package person.profile

import app.db.PersonRepository
import app.person2.PersonProfile
import app.person2.PersonProfileFlow
import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import io.reactivex.rxjava3.core.Observable

class PersonProfileStore(
    private val realmManager: LiveRealm,
    private val personDao: PersonRepository,
    realmPersonProfileStore: PersonStateRepository,
    sqLitePersonProfileStore: PersonProfileLoader,
    val personId: PersonId,
) : PersonProfileFlow {
    /**
     * Starts as NONE and is written only by doOnNext, so it changes only while observe() has at
     * least one subscriber.
     */
    internal var profileState: Option<PersonProfile> = NoneOption.NONE
    enum class ProfileSource {
        REALM,
        SQLITE,
        NONE
    }

    // Realm wins over SQLite when the person is stored in both.
    private fun resolveSource(): ProfileSource {
        val isInRealm = realmManager.read { realm ->
            findEntityByLongValue(realm, personId.value) != null
        }

        // Realm is checked first, so SQLite is queried only when Realm has no entity for this id.
        return when {
            isInRealm -> ProfileSource.REALM
            personDao.loadPerson(personId.value, false) != null -> ProfileSource.SQLITE
            else -> ProfileSource.NONE
        }
    }

    // Passes on only the store that currently owns the profile, or either store once neither owns it,
    // and keeps the latest value.
    private val sharedProfile = Observable.merge(
                    realmPersonProfileStore.observe().filter { resolveSource().let { source -> source == ProfileSource.REALM || source == ProfileSource.NONE } },
                    sqLitePersonProfileStore.observe().filter { resolveSource().let { source -> source == ProfileSource.SQLITE || source == ProfileSource.NONE } },
                ).distinctUntilChanged().doOnNext({ next: Option<PersonProfile> -> profileState = next }).replay(1).refCount()

    /**
     * Returns the cached value without querying either store.
     */
    override val value get() = profileState

    /**
     * Every caller shares one upstream subscription and gets the latest profile at once on
     * subscribing.
     */
    override fun observe(): Observable<Option<PersonProfile>> =
        sharedProfile.hide()
}
