/*
 * Discards the bulk-fetch node so a save-only chain emits Unit.
 */
package app.hiring

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object JsonNodeToUnitMapper : Function<JsonNode, Unit> {
    override fun apply(node: JsonNode) = Unit
}
