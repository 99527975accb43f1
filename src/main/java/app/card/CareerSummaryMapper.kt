/*
 * Pulls the content string out of the career_summary object of an API response.
 */
package app.card

import json.getRequiredString
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object CareerSummaryMapper : Function<JsonNode, String> {
  override fun apply(json: JsonNode): String {
    return getRequiredString("content", json["career_summary"])
  }
}
