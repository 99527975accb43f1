/*
 * Stateless singleton: the JSON content is never read. Only the fact that an item arrived is kept,
 * as Unit.
 */
package net.dorviria.common.domain.usecase.profile

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

/**
 * JsonNodeを無視してUnitに変換するマッパー
 */
object JsonNodeToUnitMapper : Function<JsonNode, Unit> {
    override fun apply(json: JsonNode): Unit = Unit
}
