/*
 * Reads the team id from the first stored SequenceEntity's sequence value, and returns null when
 * Realm holds no such entity.
 */
package app.local.tag

import io.realm.Realm
import net.dorviria.datasource.realm.entity.SequenceEntity
import net.dorviria.domain.company.team.TeamId
import app.realm.RealmEntityStore

class TeamIdReader : (RealmEntityStore, Realm) -> TeamId? {

    override fun invoke(store: RealmEntityStore, realm: Realm): TeamId? =
        realm.where(SequenceEntity::class.java)
            .findFirst()
            ?.let { TeamId(it.sequence) }
}
