package app.onboarding

import com.fasterxml.jackson.databind.JsonNode

/**
 * Maps any JSON node to Unit, dropping its content.
 */
internal object JsonNodeToUnitMapper : mc.h_2<JsonNode, Unit> {
    override fun apply(t: JsonNode) = Unit
}
