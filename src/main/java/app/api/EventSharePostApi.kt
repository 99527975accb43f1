package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.MultipartBody

interface EventSharePostApi {
    /**
     * The body is sent without form encoding, and the reply is read as JsonNode.
     */
    @POST("/event_share_posts.json")
    fun createEventSharePost(@Body body: MultipartBody): jc.q_2<JsonNode>
}
