/*
 * Builds a CardUpdate for a post from a card-update node; title and body hold the serialized JSON
 * text of before_attributes and update_attributes, and a missing sub_message becomes an empty
 * subtitle.
 */
package app.feed.parser

import app.model.CardUpdate
import com.fasterxml.jackson.databind.JsonNode

object CardUpdateMapper {
    fun toCardUpdate(postId: String, node: JsonNode): CardUpdate =
        CardUpdate().apply {
            this.postId = postId
            timestamp = node["update_card_id"].asLong(0L)
            title = node["before_attributes"].toString()
            body = node["update_attributes"].toString()
            isRead = node["card_image_changed"].asBoolean(false)
            subtitle = if (node.has("sub_message")) node["sub_message"].asText("") else ""
        }
}
