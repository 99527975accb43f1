package app.feed.parser

import app.model.Article
import json.getRequiredString
import json.getStringOr
import app.util4.parseDateOrThrow
import com.fasterxml.jackson.databind.JsonNode

object ArticleMapper {
    fun toArticle(node: JsonNode): Article {
        return Article().apply {
            articleUuid = getRequiredString("article_uuid", node)
            title = getRequiredString("title", node)
            // The publication date must be present and parseable, or parsing throws like the other
            // required fields.
            publishedAt = getRequiredString("published_at", node).parseDateOrThrow()
            // Image is optional and defaults to an empty string.
            image = node.getStringOr("image", "")
            url = getRequiredString("url", node)
        }
    }
}
