/*
 * Maps any JSON node to Unit, discarding its content.
 */
package app.image2

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object JsonIgnoreMapper : Function<JsonNode, Unit> {
    override fun apply(it: JsonNode) {
    }
}
