/*
 * Maps any JsonNode to Unit, keeping only the fact that a response arrived.
 */
package app.chat

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object DiscardToUnitMapper : Function<JsonNode, Unit> {
    override fun apply(it: JsonNode) = Unit
}
