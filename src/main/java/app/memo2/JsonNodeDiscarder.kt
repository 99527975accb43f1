/*
 * Maps any JSON response to Unit, discarding its contents so callers see only completion.
 */
package app.memo2

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

internal object JsonNodeDiscarder : Function<JsonNode, Unit> {
    override fun apply(it: JsonNode) {
    }
}
