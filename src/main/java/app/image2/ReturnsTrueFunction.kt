package app.image2

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

private object ReturnsTrueFunction : h_2<JsonNode, Boolean> {
    /**
     * Every response maps to true, so only success or error matters.
     */
    override fun apply(it: JsonNode) = true
}
