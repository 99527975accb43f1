/*
 * Provides the signed-in user's shared status toward one person, as an optional value and as a
 * stream. Non-team members get no value; team members get Shared or NotShared from Realm queries.
 */
package person.header

import app.person2.Person.MySharedStatus
import app.persondetail2.PersonDetailIconSource
import app.realm.LiveRealm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.SyncMarker
import io.reactivex.rxjava3.core.Observable
import mycard.UserStatusFlags
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import option.Options
import ixrolia.queryObservable

class PersonUserStatusStore constructor(
    val userStatusStore: UserStatusFlags,
    val personId: PersonId,
    val realmManager: LiveRealm,
) : PersonDetailIconSource {

    override
    fun observe(): Observable<Option<MySharedStatus>> {
        // Each change to this person's SyncMarker rows triggers an emission, which is replaced by
        // a fresh read of value rather than by the query results.
        val syncMarkers = RealmAction(/* target = */ this, /* type = */ 0)
        return realmManager.queryObservable { store, realm -> syncMarkers(store, realm) as RealmResults<SyncMarker> }
            .map { value }
    }

    private val status: Option<MySharedStatus>
        get() {
            return if (userStatusStore.value.isEightTeamMember) {
                val realmQuery: TeamId? = // 関数の処理を呼び出す処理を走らせている。
                    realmManager.execute(
                        TeamIdQuery() // 関数を渡す。
                    )
                // A missing team id skips the status query and falls back to NotShared, so the
                // value passed to Options.ofNullable is never null.
                return Options.ofNullable(
                    realmQuery?.let { UserStatusQuery(0, this, it) }?.let {
                        realmManager.execute(
                            it
                        ) as MySharedStatus?
                    }
                        ?: MySharedStatus.NotShared)
            } else {
                NoneOption
            }
        }

    override val value: Option<MySharedStatus>
        get() = status
}
