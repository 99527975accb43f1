package app.lookup

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * Maps the JSON response to Unit. It holds no state, so one shared instance serves every caller.
 */
class DiscardJsonNodeFunction<T, R> : h_2<JsonNode, Unit> {
    override fun apply(response: JsonNode) = Unit

    companion object {
        @JvmField
        val instance = DiscardJsonNodeFunction<Any, Any>()
    }
}
