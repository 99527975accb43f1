package app.memo2

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * Discards the saved memo JSON so the result carries no content.
 */
object MemoJsonDiscardMapper : h_2<JsonNode, Unit> {
    override fun apply(it: JsonNode) = Unit
}
