package app.onboarding

import com.fasterxml.jackson.databind.JsonNode

/**
 * Maps the JSON response to Unit, dropping its content.
 */
internal object JsonResponseToUnitMapper : mc.h_2<JsonNode, Unit> {
    override fun apply(t: JsonNode) = Unit
}
