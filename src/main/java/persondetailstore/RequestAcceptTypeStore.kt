package persondetailstore

import app.person2.ProfileVisibility
import app.persondetail2.PersonDetailDataSource
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId

/**
 * Whom one person accepts link requests from, read from that person's stored profile; UNKNOWN
 * while no profile is stored. observe() emits again after each Realm change, only when it differs.
 */
class RequestAcceptTypeStore(
    private val personId: PersonId,
    private val realmManager: LiveRealm,
) : PersonDetailDataSource {

    override val value: ProfileVisibility
        get() = realmManager.read { realm -> requestAcceptType(realm) }

    override fun observe(): Observable<ProfileVisibility> =
        realmManager.observe({ _, _ -> }, {}).map { realm -> requestAcceptType(realm) }.distinctUntilChanged()

    private fun requestAcceptType(realm: Realm): ProfileVisibility =
        realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findFirst()
            ?.requestAcceptType ?: ProfileVisibility.UNKNOWN
}
