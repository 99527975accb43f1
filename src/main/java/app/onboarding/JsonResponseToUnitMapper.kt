/*
 * Turns any JSON node into Unit, dropping the response body entirely.
 */
package app.onboarding

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

internal object JsonResponseToUnitMapper : Function<JsonNode, Unit> {
    override fun apply(t: JsonNode) = Unit
}
