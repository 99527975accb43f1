/*
 * Reads the team id from the first SequenceEntity row in Realm.
 */
package person.header

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.SequenceEntity
import net.dorviria.domain.company.team.TeamId

class TeamIdQuery : (RealmEntityStore, Realm) -> TeamId? {
    override
    operator fun invoke(
        realm: RealmEntityStore,
        it: Realm,
    ): TeamId? {
        // Null when the table is empty or the row's sequence is null.
        return it
            .where(SequenceEntity::class.java)
            .findFirst()
            ?.sequence
            ?.let(::TeamId)
    }
}
