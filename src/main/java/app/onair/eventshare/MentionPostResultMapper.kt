package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode

/**
 * Post Response mapper
 */

object MentionPostResultMapper : mc.h_2<JsonNode, Unit> {

    /**
     * Discards the body; the Unit result only signals completion.
     */
    override fun apply(response: JsonNode) {}
}
