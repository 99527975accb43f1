package app.feed.parser

import app.model.Updater
import com.fasterxml.jackson.databind.JsonNode

object UpdaterMapper {
    fun toUpdater(
        postId: String,
        node: JsonNode,
    ): Updater =
        Updater().apply {
            this.postId = postId
            // A card id that can't be read as a number is stored as 0.
            update_card_id = node["update_card_id"].asLong(0L)
            // Each optional field becomes an empty string when it is absent or JSON null, so none
            // is stored as null.
            updator_name = if (node.has("updator_name")) node["updator_name"].asText("") else ""
            updator_company_name = if (node.has("updator_company_name")) node["updator_company_name"].asText("") else ""
            updator_department = if (node.has("updator_department")) node["updator_department"].asText("") else ""
            updator_title = if (node.has("updator_title")) node["updator_title"].asText("") else ""
            updator_address = if (node.has("updator_address")) node["updator_address"].asText("") else ""
            sub_message = if (node.has("sub_message")) node["sub_message"].asText("") else ""
        }
}
