/*
 * Maps any JSON result to true, discarding its content.
 */
package app.image2

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

private object ReturnsTrueFunction : Function<JsonNode, Boolean> {
    override fun apply(it: JsonNode) = true
}
