/*
 * Maps any JSON node to Unit, discarding the parsed result.
 */
package app.onboarding

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object DiscardResultMapper : Function<JsonNode, Unit> {
    override fun apply(it: JsonNode) = Unit
}
