/*
 * Drops the card JSON, so the use case emits only Unit.
 */
package net.dorviria.common.domain.usecase.friendCards

import com.fasterxml.jackson.databind.JsonNode
import functions.Function3

/** 結果をUnitにするためのMapper */
object ToUnitMapper : Function3<JsonNode, Unit> {
    override fun apply(t: JsonNode) = Unit
}
