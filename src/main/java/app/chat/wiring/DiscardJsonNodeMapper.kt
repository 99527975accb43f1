/*
 * Maps any JsonNode to Unit, dropping the payload after it has been handled.
 */
package app.chat.wiring

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object DiscardJsonNodeMapper : Function<JsonNode, Unit> {
    override fun apply(t1: JsonNode) = Unit
}
