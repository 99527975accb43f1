/*
 * Discards the API response so the new-share pipeline yields Single<Unit>.
 */
package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

/**
 * Apiからの返却値を踏み潰すマッパー
 */
object JsonNodeToUnitMapper : Function<JsonNode, Unit> {
    override fun apply(param: JsonNode) = Unit
}
