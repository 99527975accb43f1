/*
 * Turns a reaction response node into Unit and ignores its content.
 */
package app.company.subscriptions

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object RoomReactionMapper : Function<JsonNode, Unit> {
    override fun apply(jsonNode: JsonNode) {
    }
}
