package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode

/**
 * Apiからの返却値を踏み潰すマッパー
 */
object JsonNodeToUnitMapper : mc.h_2<JsonNode, Unit> {
    /**
     * Drops the response once it has been persisted, leaving Unit for callers.
     */
    override fun apply(param: JsonNode) = Unit
}
