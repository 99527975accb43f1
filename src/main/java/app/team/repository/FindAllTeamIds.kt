/*
 * Maps every SequenceEntity row to a TeamId in Realm's result order; an empty table gives an empty
 * list.
 */
package app.team.repository

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.SequenceEntity
import net.dorviria.domain.company.team.TeamId

internal class FindAllTeamIds : (RealmEntityStore, Realm) -> List<TeamId> {

    override fun invoke(store: RealmEntityStore, realm: Realm): List<TeamId> {
        return realm.where(SequenceEntity::class.java).findAll().map { TeamId(it.sequence) }
    }
}
