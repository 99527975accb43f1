// Stand-in for the app's backend: the routes of background work: sync, user status, action logs, push devices.
package backend

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap

/** What the sync area keeps for one stand-in: everything the app sends. */
internal class SyncState {
    /** The action logs each user's app uploaded (POST /people/me/activities.json), by person id, in order. */
    val activities = mutableMapOf<Long, MutableList<JsonNode>>()
    /** The contact update events of each person, oldest first (id, fired_at, kind, property), as the background sync reads them. */
    val events = mutableMapOf<Long, MutableList<JsonNode>>()
}

/**
 * Tells [personId]'s app that something it keeps changed (BackgroundSyncEvent's kind: 51 a new person, 61 an exchange date,
 * 81 a memo, ...), [property] naming what.
 */
internal fun BackendStandIn.fireEvent(personId: Long, kind: Int, property: Any) {
    val firedAt = stamp()
    syncState.events.getOrPut(personId) { mutableListOf() }.add(
        mapper.createObjectNode().put("id", nextId++).put("fired_at", firedAt).put("kind", kind).put("property", property.toString()))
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
    // the events fired at or after datetime (the last event's fired_at the app keeps; empty at first), a page of per_page
    "GET /people/events.json" -> {
        val all = syncState.events[call.user.personId].orEmpty()
        val since = all.filter { it["fired_at"].asText() >= call.query("datetime").orEmpty() }
        val page = call.query("page")?.toIntOrNull() ?: 1
        val perPage = call.query("per_page")?.toIntOrNull() ?: 100
        json(200, mapper.createObjectNode().also { body ->
            body.putArray("events").also { a -> since.drop((page - 1) * perPage).take(perPage).forEach { a.addObject().set<JsonNode>("event", it) } }
            body.putObject("paginate").put("current_page", page).put("per_page", perPage).put("total_entries", since.size)
                .put("total_pages", (since.size + perPage - 1) / perPage)
            all.lastOrNull()?.let { body.set<JsonNode>("last_modified_event", it) } ?: body.putNull("last_modified_event")
        })
    }
    else -> null
}
