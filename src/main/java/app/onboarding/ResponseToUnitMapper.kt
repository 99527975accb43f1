package app.onboarding

import com.fasterxml.jackson.databind.JsonNode

/**
 * Discards the profile response so the chain ends in Unit; only completion matters.
 */
object ResponseToUnitMapper : mc.h_2<JsonNode, Unit> {
    override fun apply(it: JsonNode) {
    }
}
