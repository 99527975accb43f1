/*
 * Builds a PostSummary describing a post's career entry, turning career_date_from and
 * career_date_to into epoch milliseconds and copying the updator_* text fields into the title,
 * body, imageUrl and linkUrl slots.
 */
package app.feed.parser

import app.model.PostSummary
import app.util4.createDateFormat
import com.fasterxml.jackson.databind.JsonNode
import java.text.ParseException

object CareerMapper {
    fun toCareer(postId: String, node: JsonNode): PostSummary =
        PostSummary().apply {
            this.postId = postId
            createdAt = node["update_card_id"].asLong(0L)
            try {
                // A JSON null date becomes 0L without parsing; text that fails to parse is printed
                // and rethrown as an unchecked RuntimeException, so the whole mapping fails.
                publishedAt = if (node["career_date_from"].isNull) 0L else createDateFormat().parse(node["career_date_from"].asText()).time
                modifiedAt = if (node["career_date_to"].isNull) 0L else createDateFormat().parse(node["career_date_to"].asText()).time
            } catch (e: ParseException) {
                e.printStackTrace()
                throw RuntimeException()
            }
            title = if (node.has("updator_name")) node["updator_name"].asText("") else ""
            body = if (node.has("updator_company_name")) node["updator_company_name"].asText("") else ""
            imageUrl = if (node.has("updator_department")) node["updator_department"].asText("") else ""
            linkUrl = if (node.has("updator_title")) node["updator_title"].asText("") else ""
            subtitle = if (node.has("sub_message")) node["sub_message"].asText("") else ""
        }
}
