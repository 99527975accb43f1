package app.lookup

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * Ignores the JSON and yields Unit. It is stateless, so one instance is shared.
 */
class ConsumeJsonNodeFunction<T, R> : h_2<JsonNode, Unit> {
    override fun apply(jsonNode: JsonNode) = Unit

    companion object {
        @JvmField
        val instance = ConsumeJsonNodeFunction<Any, Any>()
    }
}
