/*
 * Maps any JSON response node to Unit, discarding its content.
 */
package app.onboarding

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

internal object JsonNodeToUnitMapper : Function<JsonNode, Unit> {
    override fun apply(t: JsonNode) = Unit
}
