/*
 * Decides the current user's shared status for one person from the first SyncMarker stored for
 * that person id. The status is Shared with the given team when that marker reports isDirty, and
 * NotShared when it doesn't or when no marker exists.
 */
package app.local.tag

import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.SyncMarker
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import app.person2.Person
import app.realm.RealmEntityStore

class PersonTeamRoleQuery(
    private val personId: PersonId,
    private val teamId: TeamId,
) : (RealmEntityStore, Realm) -> Person.MySharedStatus {

    override fun invoke(store: RealmEntityStore, realm: Realm): Person.MySharedStatus {
        val marker = realm.where<SyncMarker>()
            .equalTo("personId", personId.value)
            .findFirst()

        return if (marker != null && marker.isDirty()) {
            Person.MySharedStatus.Shared(teamId)
        } else {
            Person.MySharedStatus.NotShared
        }
    }
}
