package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.POST

interface EventSharePostApi {
    /**
     * The body is sent without form encoding, and the reply is read as JsonNode.
     */
    @POST("/event_share_posts.json")
    fun createEventSharePost(@Body body: o60.v_2): jc.q_2<JsonNode>
}
