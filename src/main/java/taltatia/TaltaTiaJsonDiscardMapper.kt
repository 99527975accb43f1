package taltatia

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * Drops the response body so callers see only completion, not content.
 */
object TaltaTiaJsonDiscardMapper : h_2<JsonNode, Unit> {
    override fun apply(it: JsonNode) = Unit
}
