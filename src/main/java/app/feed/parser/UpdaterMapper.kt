/*
 * Builds an Event describing who updated a post's card from the updator_* keys, which are spelled
 * differently from the updater_* keys UpdaterInfoMapper reads, and uses empty text for any absent
 * key.
 */
package app.feed.parser

import app.model.Event
import com.fasterxml.jackson.databind.JsonNode

object UpdaterMapper {
    fun toUpdater(
        postId: String,
        node: JsonNode,
    ): Event =
        Event().apply {
            id = postId
            // asLong(0L) gives 0 when update_card_id holds text that is not a number, such as
            // "abc".
            timestamp = node["update_card_id"].asLong(0L)
            title = if (node.has("updator_name")) node["updator_name"].asText("") else ""
            body = if (node.has("updator_company_name")) node["updator_company_name"].asText("") else ""
            author = if (node.has("updator_department")) node["updator_department"].asText("") else ""
            place = if (node.has("updator_title")) node["updator_title"].asText("") else ""
            link = if (node.has("updator_address")) node["updator_address"].asText("") else ""
            note = if (node.has("sub_message")) node["sub_message"].asText("") else ""
        }
}
