package app.cache

import com.fasterxml.jackson.databind.JsonNode

object JsonNodeToUnitMapper : mc.h_2<JsonNode, Unit> {

    /**
     * Drops the response node so the single completes with Unit.
     */
    override fun apply(it: JsonNode) = Unit
}
