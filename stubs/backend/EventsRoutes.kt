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

    /** The entry forms of events (seed "entry_forms"), by form id, and the access tokens issued for them: (form id, person id). */
    val entryForms: Set<String> = seed?.get("entry_forms")?.map { it["form_id"].asText() }?.toSet() ?: emptySet()
    val entryFormTokens: MutableMap<String, Pair<String, Long>> = mutableMapOf()

    /** Digital card login: the PC/web services (clients) by client id, as seed.json names them. */
    val loginClients: Map<String, JsonNode> =
        seed?.get("digital_card_login")?.get("clients")?.associate { it["client_id"].asText() to it } ?: emptyMap()

    /** The login sessions the PCs opened (PIN, state, PKCE challenge, callback), by (client id, device id). */
    val loginSessions: Map<Pair<String, String>, JsonNode> =
        seed?.get("digital_card_login")?.get("device_sessions")?.associate { (it["client_id"].asText() to it["device_id"].asText()) to it } ?: emptyMap()

    /** Sessions whose device the phone verified (the PIN was entered), and by whom. */
    val verifiedDevices: MutableMap<Pair<String, String>, Long> = mutableMapOf()

    /** The clients each person (by person id) has agreed to link to. */
    val agreedClients: MutableMap<Long, MutableSet<String>> = mutableMapOf()

    /** The authorizations the app created: the request as sent, with the person and the code issued. */
    val authorizations: MutableList<ObjectNode> = mutableListOf()
}

private val eventsStates = WeakHashMap<BackendStandIn, EventsState>()

val BackendStandIn.eventsState: EventsState
    get() = synchronized(eventsStates) {
        eventsStates.getOrPut(this) { EventsState(mapper.readTree(BackendStandIn.findSeedFile())["events_area"]) }
    }

private val EVENT_REPORT_PATH = Regex("/career_tab/event_reports/(\\d+)(\\.json|/watch_video)")

internal fun BackendStandIn.eventsRoutes(call: BackendStandIn.Call): MockResponse? {
    if (call.key == "POST /event_entry/enter.json") return enterEvent(call)
    // the events that take entries and have not ended, with whether the user entered
    if (call.key == "GET /event_entry/upcoming_events.json") return json(200, mapper.createArrayNode().also { list ->
        eventsState.entryEvents.values.filter { java.time.OffsetDateTime.parse(it["end_at"].asText()).isAfter(java.time.OffsetDateTime.now()) }.forEach { e ->
            list.addObject().put("id", e["event_id"].asText()).put("name", e["name"].asText()).put("start_at", e["start_at"].asText())
                .put("end_at", e["end_at"].asText()).put("landing_page_url", e["landing_page_url"].asText())
                .put("received", eventsState.entries[e["event_id"].asText()].orEmpty().any { it.first == call.user.personId })
        }
    })
    if (call.key == "GET /career_tab/event_reports.json") return json(200, mapper.createObjectNode().also { body ->
        val ids = call.request.requestUrl!!.queryParameterValues("report_ids[]").mapNotNull { it?.toLongOrNull() }
        body.putArray("event_reports").also { a -> ids.mapNotNull { eventsState.reports[it] }.forEach { a.add(it.deepCopy().put("viewer_count", eventsState.videoWatchers[it["id"].asLong()]?.size ?: 0)) } }
    })
    Regex("/entry_forms/([^/]+)/authorization\\.json").matchEntire(call.path)?.takeIf { call.method == "POST" }?.let { m ->
        val formId = m.groupValues[1]
        if (formId !in eventsState.entryForms) return error(404, "not_found", "No such entry form.")
        val token = java.util.UUID.randomUUID().toString()
        eventsState.entryFormTokens[token] = formId to call.user.personId
        return json(201, mapper.createObjectNode().put("access_token", token))
    }
    if (call.path.startsWith("/digital_card_login/")) return digitalCardLogin(call)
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

// ---- digital_card_login: logging in to a PC/web service (a client) with the phone (PrinoDorApi) ----

private val LOGIN_CLIENT_PATH = Regex("/digital_card_login/clients/([^/]+)/(info|device_verifications)")

private fun BackendStandIn.digitalCardLogin(call: BackendStandIn.Call): MockResponse? {
    val me = call.user.personId
    if (call.key == "POST /digital_card_login/oauth/authorizations") return authorize(call)
    val m = LOGIN_CLIENT_PATH.matchEntire(call.path) ?: return null
    val clientId = m.groupValues[1]
    val client = eventsState.loginClients[clientId] ?: return error(404, "not_found", "No such client.")
    return when (call.method + " " + m.groupValues[2]) {
        "GET info" -> json(200, mapper.createObjectNode().put("client_id", clientId).put("client_name", client["client_name"].asText())
            .put("agreed", clientId in eventsState.agreedClients[me].orEmpty()))
        "GET device_verifications" -> {
            val key = clientId to call.query("device_id").orEmpty()
            val session = eventsState.loginSessions[key] ?: return error(404, "not_found", "No such device.")
            val body = mapper.createObjectNode().put("verified", eventsState.verifiedDevices[key] == me)
            listOf("state", "code_challenge", "code_challenge_method", "callback_url", "response_type", "return_url", "pin").forEach {
                if (session[it] == null || session[it].isNull) body.putNull(it) else body.put(it, session[it].asText())
            }
            json(200, body.put("pin_expired_in_seconds", session["pin_expired_in_seconds"]?.asInt() ?: 300))
        }
        "POST device_verifications" -> {
            val key = clientId to (mapper.readTree(call.body)?.get("device_id")?.asText() ?: "")
            if (eventsState.loginSessions[key] == null) return error(404, "not_found", "No such device.")
            eventsState.verifiedDevices[key] = me
            json(201, mapper.createObjectNode())
        }
        else -> null
    }
}

/** Issues the authorization code for a client: its device must have been verified by this user; the user then counts as agreed. */
private fun BackendStandIn.authorize(call: BackendStandIn.Call): MockResponse {
    val sent = mapper.readTree(call.body) as ObjectNode
    val clientId = sent["client_id"]?.asText().orEmpty()
    if (eventsState.loginClients[clientId] == null) return error(404, "not_found", "No such client.")
    val deviceId = sent["device_id"]?.takeUnless { it.isNull }?.asText()
    val session = deviceId?.let { eventsState.loginSessions[clientId to it] }
    if (deviceId != null && (session == null || eventsState.verifiedDevices[clientId to deviceId] != call.user.personId)) {
        return error(403, "forbidden", "The device is not verified.")
    }
    if (session != null && session["state"].asText() != sent["state"]?.asText()) return error(400, "invalid_request", "The state does not match.")
    val code = "code-${nextId++}"
    eventsState.authorizations += sent.deepCopy().put("person_id", call.user.personId).put("code", code)
    eventsState.agreedClients.getOrPut(call.user.personId) { mutableSetOf() } += clientId
    val callback = sent["callback_url"].asText()
    return json(201, mapper.createObjectNode().put("callback_url", "$callback${if ('?' in callback) '&' else '?'}code=$code&state=${sent["state"].asText()}"))
}
