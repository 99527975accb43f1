/*
 * Pages through the feed and queries the link scraper for a URL, both replying with raw JSON.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedApi {
    /**
     * A null cursor or pickupPostId omits that query parameter.
     */
    @GET("/feed.json")
    fun listFeed(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?,
        @Query("pickup_post") pickupPostId: String?
    ): Single<JsonNode>

    @GET("/feed/links/scraper.json")
    fun getFeedLinkScraper(@Query("url") url: String): Single<JsonNode>
}
