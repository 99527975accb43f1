// Stand-in for the app's backend: the ad measurement routes of the advertiser options (ads area).
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap

/** What the ads area keeps for one stand-in: its seed (seed.json's "ads_area") and everything the app sends. */
class AdsState(seed: JsonNode?) {
    /** The ads served, by request id (an ad request's id and session, and its lead-generation option). */
    val ads: Map<String, JsonNode> = seed?.get("ads")?.associate { it["request_id"].asText() to it } ?: emptyMap()

    /** The impressions posted, in order: the request id, the body's session and who saw the ad. */
    val impressions: MutableList<Triple<String, String, Long>> = mutableListOf()

    /** The conversion results posted, in order: each body with the request id and who applied. */
    val conversions: MutableList<ObjectNode> = mutableListOf()
}

private val adsStates = WeakHashMap<BackendStandIn, AdsState>()

val BackendStandIn.adsState: AdsState
    get() = synchronized(adsStates) {
        adsStates.getOrPut(this) { AdsState(mapper.readTree(BackendStandIn.findSeedFile())["ads_area"]) }
    }

private val AD_MEASURE_PATH = Regex("/ad_measure/([^/]+)/(impressions|conversions)\\.json")

internal fun BackendStandIn.adsRoutes(call: BackendStandIn.Call): MockResponse? {
    val m = AD_MEASURE_PATH.matchEntire(call.path) ?: return null
    if (call.method != "POST") return null
    val requestId = m.groupValues[1]
    val ad = adsState.ads[requestId] ?: return error(404, "not_found", "No such ad request.")
    val body = runCatching { mapper.readTree(call.body) }.getOrNull() as? ObjectNode
        ?: return error(400, "bad_request", "The body is no JSON object.")
    if (body["session"]?.asText() != ad["session"].asText()) return error(422, "invalid_session", "The session does not match the ad request.")
    when (m.groupValues[2]) {
        "impressions" -> synchronized(adsState) { adsState.impressions += Triple(requestId, body["session"].asText(), call.user.personId) }
        else -> synchronized(adsState) {
            adsState.conversions += body.deepCopy().put("request_id", requestId).put("person_id", call.user.personId)
        }
    }
    return json(200, mapper.createObjectNode())
}
