/*
 * Discards a create-post response so the submit stream ends as Unit.
 */
package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

/**
 * Post Response mapper
 */

object SharePostResultMapper : Function<JsonNode, Unit> {

    override fun apply(response: JsonNode) {}
}
