package app.company.subscriptions

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * Maps every response node to Unit, dropping its contents.
 */
object RoomReactionMapper : h_2<JsonNode, Unit> {
    override fun apply(jsonNode: JsonNode) {
    }
}
