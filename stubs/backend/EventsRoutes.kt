// Stand-in for the app's backend: the routes of event reports, event entry and ads (the events area).
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap

/** What the events area keeps for one stand-in: its seed (seed.json's "events_area") and everything the app sends. */
class EventsState(seed: JsonNode?) {
    /** Event reports by id, in the shape EventJsonMapper reads. */
    val reports: MutableMap<Long, ObjectNode> =
        seed?.get("event_reports")?.associate { it["id"].asLong() to it.deepCopy<ObjectNode>() }?.toMutableMap() ?: mutableMapOf()

    /** Who asked to watch each report's video (person ids, by report id). */
    val videoWatchers: MutableMap<Long, MutableList<Long>> = mutableMapOf()

    /** Events that take entries at the venue (NFC tag or QR), by event id: the success dialog's look. */
    val entryEvents: Map<String, JsonNode> = seed?.get("entry_events")?.associate { it["event_id"].asText() to it } ?: emptyMap()

    /** The entries made, by event id: (person id, location id, printer id or null) in order. */
    val entries: MutableMap<String, MutableList<Triple<Long, Long, Long?>>> = mutableMapOf()
}

private val eventsStates = WeakHashMap<BackendStandIn, EventsState>()

val BackendStandIn.eventsState: EventsState
    get() = synchronized(eventsStates) {
        eventsStates.getOrPut(this) { EventsState(mapper.readTree(BackendStandIn.findSeedFile())["events_area"]) }
    }

private val EVENT_REPORT_PATH = Regex("/career_tab/event_reports/(\\d+)(\\.json|/watch_video)")

internal fun BackendStandIn.eventsRoutes(call: BackendStandIn.Call): MockResponse? {
    if (call.key == "POST /event_entry/enter.json") return enterEvent(call)
    EVENT_REPORT_PATH.matchEntire(call.path)?.let { m ->
        val id = m.groupValues[1].toLong()
        val report = eventsState.reports[id] ?: return error(404, "not_found", "No such event report.")
        return when (call.method + " " + m.groupValues[2]) {
            "GET .json" -> json(200, report.deepCopy().put("viewer_count", eventsState.videoWatchers[id]?.size ?: 0))
            "POST /watch_video" -> {
                eventsState.videoWatchers.getOrPut(id) { mutableListOf() }.let { if (call.user.personId !in it) it += call.user.personId }
                json(200, mapper.createObjectNode())
            }
            else -> null
        }
    }
    return null
}

/** An entry at the venue: the event's success dialog, or a 403 with the error dialog (unknown event, already entered). */
private fun BackendStandIn.enterEvent(call: BackendStandIn.Call): MockResponse {
    val eventId = call.form["event_id"].orEmpty()
    val event = eventsState.entryEvents[eventId]
        ?: return json(403, mapper.createObjectNode().put("header", "Entry failed").put("body", "This event does not take entries."))
    val made = eventsState.entries.getOrPut(eventId) { mutableListOf() }
    if (made.any { it.first == call.user.personId }) {
        return json(403, mapper.createObjectNode().put("header", "Already entered").put("body", "You have already entered this event."))
    }
    made += Triple(call.user.personId, call.form["location_id"]?.toLongOrNull() ?: 0L, call.form["printer_id"]?.toLongOrNull())
    val dialog = mapper.createObjectNode()
    listOf("image_url", "background_color", "button_background_color", "button_text_color", "button_text").forEach { dialog.put(it, event[it]?.asText() ?: "") }
    return json(200, mapper.createObjectNode().set<JsonNode>("dialog", dialog))
}
