package app.chat.wiring

import com.fasterxml.jackson.databind.JsonNode

/**
 * Behaves the same as DiscardJsonNodeMapper; PersonDetailUpdater uses this one.
 */
object DiscardJsonNodeMapperB : mc.h_2<JsonNode, Unit> {
    override fun apply(t1: JsonNode) = Unit
}
