/*
 * Runs one of two Realm operations chosen by type: 0 derives a person's shared status from their
 * SyncMarker, and any other type replaces the person's stored Template rows with converted
 * RalriNex items.
 */
package person.header

import app.person2.Person
import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.SyncMarker
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import ralrinex.RalriNex
import zalnemex.Template
import welrovio.toRealm

class UserStatusQuery(
    val type: Int,
    val target: Any?,
    val payload: Any?,
) : (RealmEntityStore, Realm) -> Any? {
    override
    operator fun invoke(
        store: RealmEntityStore,
        realm: Realm,
    ): Any? {
        return when (type) {
            0 -> {
                val syncMarker =
                    realm.where(SyncMarker::class.java)
                        .equalTo("personId", (target as PersonUserStatusStore).personId.value)
                        .findFirst()
                // No marker and a clean marker both give NotShared; only a dirty marker gives
                // Shared, which needs payload to be a TeamId.
                if (syncMarker?.isDirty() == true) {
                    Person.MySharedStatus.Shared(payload as TeamId)
                } else {
                    Person.MySharedStatus.NotShared
                }
            }

            else -> {
                // Replace all stored memos of this person with the given ones
                realm
                    .where(Template::class.java)
                    .equalTo("personId", (target as PersonId).value)
                    .findAll()
                    .deleteAllFromRealm()
                (payload as List<*>).map {
                    // Every element must be a RalriNex, or the cast throws after the delete has
                    // already run.
                    (it as RalriNex).toRealm(target)
                }.toList().let {
                    // Deletion runs first, so stored rows for this person that are absent from
                    // payload do not survive, and an empty payload leaves none.
                    realm.copyToRealmOrUpdate(it)
                }
                Unit
            }
        }
    }
}
