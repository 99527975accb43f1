/*
 * Maps any JsonNode to Unit; PersonDetailUpdater uses it once the profile is saved.
 */
package app.chat.wiring

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object DiscardJsonNodeMapperB : Function<JsonNode, Unit> {
    override fun apply(t1: JsonNode) = Unit
}
