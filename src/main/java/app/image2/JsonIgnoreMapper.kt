package app.image2

import com.fasterxml.jackson.databind.JsonNode

object JsonIgnoreMapper : mc.h_2<JsonNode, Unit> {
    /**
     * Like JsonToUnitMapper, the value is dropped and Unit returned.
     */
    override fun apply(it: JsonNode) {
    }
}
