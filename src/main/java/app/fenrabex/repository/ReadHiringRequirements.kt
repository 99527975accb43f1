/*
 * Reads every stored Badge row back as an action log, mapping its stored codes back to route and
 * action kinds.
 */
package app.fenrabex.repository

import app.model.Badge
import app.realm.RealmEntityStore
import fenrabex.ActionKind
import fenrabex.FenraBexActionLog
import fenrabex.RouteKind
import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.domain.fenraBex.FenraBexId

internal class ReadHiringRequirements(val source: FenraBexRealmSource) :
    (RealmEntityStore, Realm) -> List<FenraBexActionLog> {

    /**
     * Reads back the Badge fields SaveFenraBex writes, so both field pairings must stay
     * in step.
     */
    override fun invoke(store: RealmEntityStore, realm: Realm): List<FenraBexActionLog> {
        // Every Badge row is mapped. A priority or count that matches no RouteKind or ActionKind
        // value throws IllegalArgumentException, so one bad row fails the whole read rather than
        // being skipped.
        return realm.where<Badge>().findAll().map {
            FenraBexActionLog(
                id = it.name,
                fenraBexId = FenraBexId(it.timestamp),
                routeKind = RouteKind.entries.firstOrNull { v -> v.value == it.priority }
                    ?: throw IllegalArgumentException("value is ${it.priority}"),
                actionKind = ActionKind.entries.firstOrNull { v -> v.value == it.count }
                    ?: throw IllegalArgumentException("value is ${it.count}")
            )
        }
    }
}
