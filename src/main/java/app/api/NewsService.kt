/*
 * Fetches news as raw JSON, filtered by a request query string, and marks news as read; the read
 * time goes to the server as a millisecond value in a form field.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface NewsService {
    @GET("/news.json")
    fun getNews(
        @Query("request") request: String
    ): Single<JsonNode>

    @PUT("/news/read.json")
    @FormUrlEncoded
    fun markNewsRead(
        @Field("read_millisec_at") readMillisecAt: Long
    ): Completable
}
