package app.skilltag

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

object UnitResultMapper : h_2<JsonNode, Unit> {
    /**
     * Every input is discarded and Unit is returned, so no response data reaches the caller.
     */
    override fun apply(t: JsonNode) {
    }
}
