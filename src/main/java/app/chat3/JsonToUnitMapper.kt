package app.chat3

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * Discards the response body; callers only need to know the call finished.
 */
object JsonToUnitMapper : h_2<JsonNode, Unit> {
    override fun apply(t: JsonNode) = Unit
}
