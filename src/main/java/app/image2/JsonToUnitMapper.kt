/*
 * Discards its JSON node argument and returns Unit, whatever the node holds.
 */
package app.image2

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object JsonToUnitMapper : Function<JsonNode, Unit> {
    override fun apply(p1: JsonNode) {
    }
}
