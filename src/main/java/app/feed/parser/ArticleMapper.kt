/*
 * Converts an article JSON node into a ContactRecord, using contact fields as slots: article_uuid
 * goes to name, title to email, parsed published_at to createdDate, image to phone (empty when
 * absent) and url to company.
 */
package app.feed.parser

import app.model.ContactRecord
import json.getRequiredString
import json.getStringOr
import json.parseDateOrThrow
import com.fasterxml.jackson.databind.JsonNode

object ArticleMapper {
    fun toArticle(node: JsonNode): ContactRecord {
        return ContactRecord().apply {
            name = getRequiredString("article_uuid", node)
            email = getRequiredString("title", node)
            createdDate = getRequiredString("published_at", node).parseDateOrThrow()
            phone = node.getStringOr("image", "")
            company = getRequiredString("url", node)
        }
    }
}
