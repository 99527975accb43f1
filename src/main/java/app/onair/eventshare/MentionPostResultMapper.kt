/*
 * Discards a post update response, reducing each emission to Unit.
 */
package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

/**
 * Post Response mapper
 */

object MentionPostResultMapper : Function<JsonNode, Unit> {

    override fun apply(response: JsonNode) {}
}
