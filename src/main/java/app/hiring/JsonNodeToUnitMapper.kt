package app.hiring

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * Drops the saved node so the chain ends with Unit only.
 */
object JsonNodeToUnitMapper : h_2<JsonNode, Unit> {
    override fun apply(node: JsonNode) = Unit
}
