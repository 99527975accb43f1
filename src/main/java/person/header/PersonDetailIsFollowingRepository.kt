package person.header

import app.persondetail2.PersonDetailToggleSource
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import ixrolia.asChangesetObservable
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId

/**
 * Whether I follow [personId]'s posts: the stored profile's flag, which the profile load and a follow or unfollow
 * write. False until the profile is stored.
 */
class PersonDetailIsFollowingRepository(
    realmManager: LiveRealm,
    personId: PersonId,
) : PersonDetailToggleSource {
    override var value: Boolean = false
        private set

    private val state: Observable<Boolean> = realmManager
        .asChangesetObservable({ _, realm -> realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll() })
        .map { it.collection.firstOrNull()?.feedFollowed == true }
        .doOnNext { value = it }
        .share()

    override fun observe(): Observable<Boolean> = state.hide()
}
