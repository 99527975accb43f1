/*
 * Builds an Article describing who updated a post's card, copying the updater_* name, company,
 * department, title and address plus sub_message into its text slots; missing text becomes empty
 * and a missing update_card_id becomes 0.
 */
package app.feed.parser

import app.model.Article
import app.util4.getLongOrNull
import app.util4.getStringOr
import com.fasterxml.jackson.databind.JsonNode

object UpdaterInfoMapper {
    fun toUpdaterInfo(
        postId: String,
        node: JsonNode,
    ): Article =
        Article().apply {
            id = postId
            timestamp = node.getLongOrNull("update_card_id") ?: 0L
            title = node.getStringOr("updater_name", "")
            body = node.getStringOr("updater_company_name", "")
            author = node.getStringOr("updater_department", "")
            place = node.getStringOr("updater_title", "")
            link = node.getStringOr("updater_address", "")
            note = node.getStringOr("sub_message", "")
        }
}
