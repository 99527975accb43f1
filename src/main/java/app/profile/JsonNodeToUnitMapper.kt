/*
 * Maps any JsonNode to Unit, discarding its content, as a singleton function.
 */
package app.profile

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object JsonNodeToUnitMapper : Function<JsonNode, Unit> {

    override fun apply(t: JsonNode) {
    }
}
