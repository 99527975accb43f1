/*
 * Replaces the owner PersonCardsStore's realmResults with each emitted query result.
 */
package app.person.store

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.PersonProfile

class RealmChangesetHandler(val owner: PersonCardsStore) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        owner.realmResults = p1 as RealmResults<PersonProfile>
    }
}
