package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode

/**
 * Post Response mapper
 */

object SharePostResultMapper : mc.h_2<JsonNode, Unit> {

    /**
     * Discards the response, so callers only learn success or failure.
     */
    override fun apply(response: JsonNode) {}
}
