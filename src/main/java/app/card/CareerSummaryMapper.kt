package app.card

import json.getRequiredString
import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

object CareerSummaryMapper : h_2<JsonNode, String> {
  override fun apply(json: JsonNode): String {
    // Reads "content" from inside the "career_summary" object of the response.
    return getRequiredString("content", json["career_summary"])
  }
}
