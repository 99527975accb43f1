/*
 * Discards the JSON response so the chain emits Unit.
 */
package app.onboarding

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object ResponseToUnitMapper : Function<JsonNode, Unit> {
    override fun apply(it: JsonNode) {
    }
}
