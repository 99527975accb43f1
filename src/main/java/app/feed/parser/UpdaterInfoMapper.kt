package app.feed.parser

import app.model.UpdaterInfo
import app.util4.getLongOrNull
import app.util4.getStringOr
import com.fasterxml.jackson.databind.JsonNode

object UpdaterInfoMapper {
    fun toUpdaterInfo(
        postId: String,
        node: JsonNode,
    ): UpdaterInfo =
        UpdaterInfo().apply {
            this.postId = postId
            // A missing card id is stored as 0.
            update_card_id = getLongOrNull("update_card_id", node) ?: 0L
            // Reads updater_* keys into the updator_* fields. Absent values become empty strings.
            updator_name = node.getStringOr("updater_name", "")
            updator_company_name = node.getStringOr("updater_company_name", "")
            updator_department = node.getStringOr("updater_department", "")
            updator_title = node.getStringOr("updater_title", "")
            updator_address = node.getStringOr("updater_address", "")
            sub_message = node.getStringOr("sub_message", "")
        }
}
