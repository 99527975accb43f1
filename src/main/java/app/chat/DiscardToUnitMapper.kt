package app.chat

import com.fasterxml.jackson.databind.JsonNode

/**
 * Drops the fetched JSON so callers only learn that the preload finished.
 */
object DiscardToUnitMapper : mc.h_2<JsonNode, Unit> {
    override fun apply(it: JsonNode) = Unit
}
