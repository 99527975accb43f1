/*
 * Sets featured to true on the entity that the store finds by requirementId's value in the given
 * realm; when no entity matches, nothing changes.
 */
package app.fenrabex.repository

import io.realm.Realm
import net.dorviria.domain.fenraBex.FenraBexId
import app.realm.RealmEntityStore

class FenraBexFlagUpdate(
    private val requirementId: FenraBexId,
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        store.findEntityById(realm, requirementId.value)?.apply {
            featured = true
        }
    }
}
