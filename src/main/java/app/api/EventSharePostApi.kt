/*
 * Posts a prebuilt multipart body to create an event share post and emits the reply as a raw JSON
 * tree.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Single

interface EventSharePostApi {
    @POST("/event_share_posts.json")
    fun createEventSharePost(@Body body: MultipartBody): Single<JsonNode>
}
