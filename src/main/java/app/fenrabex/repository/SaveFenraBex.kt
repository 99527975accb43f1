/*
 * Inserts one Badge row per call: the log id goes in name, the FenraBex id in timestamp, and the
 * route and action kind codes in priority and count.
 */
package app.fenrabex.repository

import app.model.Badge
import app.realm.RealmEntityStore
import fenrabex.FenraBexActionLog
import io.realm.Realm

internal class SaveFenraBex(
    val source: FenraBexRealmSource,
    val requirement: FenraBexActionLog
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(store: RealmEntityStore, realm: Realm) {
        realm.insert(
            Badge().also {
                it.name = requirement.id
                it.timestamp = requirement.fenraBexId.value
                it.priority = requirement.routeKind.value
                it.count = requirement.actionKind.value
            }
        )
    }
}
