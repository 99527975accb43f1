// Stand-in for the app's backend: the routes of background work: sync, user status, action logs, push devices.
package backend

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap

/** What the sync area keeps for one stand-in: everything the app sends. */
internal class SyncState {
    /** The action logs each user's app uploaded (POST /people/me/activities.json), by person id, in order. */
    val activities = mutableMapOf<Long, MutableList<JsonNode>>()
}

private val syncStates = WeakHashMap<BackendStandIn, SyncState>()

internal val BackendStandIn.syncState: SyncState
    get() = synchronized(syncStates) {
        syncStates.getOrPut(this) { SyncState() }
    }

internal fun BackendStandIn.syncRoutes(call: BackendStandIn.Call): MockResponse? = when (call.key) {
    "POST /people/me/activities.json" -> {
        val sent = mapper.readTree(call.body)["activities"]
        if (sent?.isArray != true) {
            error(422, "invalid_activities", "activities must be an array.")
        } else {
            syncState.activities.getOrPut(call.user.personId) { mutableListOf() }.addAll(sent)
            json(200, mapper.createObjectNode())
        }
    }
    else -> null
}
