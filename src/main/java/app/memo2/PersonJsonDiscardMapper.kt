package app.memo2

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * Discards the memos JSON so the result only signals completion.
 */
object PersonJsonDiscardMapper : h_2<JsonNode, Unit> {
    override fun apply(it: JsonNode) = Unit
}
