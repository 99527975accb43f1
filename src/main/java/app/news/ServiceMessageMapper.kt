/*
 * Maps one service-message response into a NewsArticle made of its title, body and opening
 * datetime. Each of these defaults to an empty string when absent. The fields are read from the
 * object under "service_message".
 */
package app.news

import app.news2.NewsArticle
import json.getIntOr
import json.getRequiredLong
import json.getStringOr
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object ServiceMessageMapper : Function<JsonNode, NewsArticle> {
    override fun apply(jsonNode: JsonNode): NewsArticle {
        val serviceMessage: JsonNode = jsonNode.get("service_message")
        // "id" and "location" are read but not kept in the article.
        getRequiredLong("id", serviceMessage)
        val title = serviceMessage.getStringOr("title", "")
        val body = serviceMessage.getStringOr("body", "")
        val openingDatetime = serviceMessage.getStringOr("opening_datetime", "")
        serviceMessage.getIntOr("location", 0)

        return NewsArticle(title, body, openingDatetime)
    }
}
