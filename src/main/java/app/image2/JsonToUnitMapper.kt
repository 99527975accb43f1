package app.image2

import com.fasterxml.jackson.databind.JsonNode

object JsonToUnitMapper : mc.h_2<JsonNode, Unit> {
    /**
     * Discards the JSON value, giving Unit for any input.
     */
    override fun apply(p1: JsonNode) {
    }
}
