package app.chat.wiring

import com.fasterxml.jackson.databind.JsonNode

/**
 * Throws away the parsed body, so callers receive only Unit once the side effects have run.
 */
object DiscardJsonNodeMapper : mc.h_2<JsonNode, Unit> {
    override fun apply(t1: JsonNode) = Unit
}
