package net.dorviria.common.domain.usecase.profile

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * JsonNodeを無視してUnitに変換するマッパー
 */
object JsonNodeToUnitMapper : h_2<JsonNode, Unit> {
    /**
     * The JSON content is discarded, and every node maps to Unit.
     */
    override fun apply(json: JsonNode): Unit = Unit
}
