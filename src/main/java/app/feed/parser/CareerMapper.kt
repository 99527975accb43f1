package app.feed.parser

import app.model.Career
import app.util4.createDateFormat
import com.fasterxml.jackson.databind.JsonNode
import java.text.ParseException

object CareerMapper {
    fun toCareer(postId: String, node: JsonNode): Career =
        Career().apply {
            this.postId = postId
            update_card_id = node["update_card_id"].asLong(0L)
            try {
                // A JSON null date is stored as 0, not a timestamp. Each parse uses a new date
                // format.
                career_date_from = if (node["career_date_from"].isNull) 0L else createDateFormat().parse(node["career_date_from"].asText()).time
                career_date_to = if (node["career_date_to"].isNull) 0L else createDateFormat().parse(node["career_date_to"].asText()).time
            } catch (e: ParseException) {
                e.printStackTrace()
                throw RuntimeException()
            }
            // Optional updater fields become empty strings when they are absent.
            updator_name = if (node.has("updator_name")) node["updator_name"].asText("") else ""
            updator_company_name = if (node.has("updator_company_name")) node["updator_company_name"].asText("") else ""
            updator_department = if (node.has("updator_department")) node["updator_department"].asText("") else ""
            updator_title = if (node.has("updator_title")) node["updator_title"].asText("") else ""
            sub_message = if (node.has("sub_message")) node["sub_message"].asText("") else ""
        }
}
