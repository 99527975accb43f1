/*
 * Maps any JsonNode to Unit and ignores its content.
 */
package app.cache

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object JsonNodeToUnitMapper : Function<JsonNode, Unit> {

    override fun apply(it: JsonNode) = Unit
}
