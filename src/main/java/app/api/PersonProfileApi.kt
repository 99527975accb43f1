package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PersonProfileApi {
    /**
     * Profile and timeline use a String identifier, while the follow endpoints take a numeric
     * person_id under /p/.
     */
    @GET("/p/{identifier}.json")
    fun getProfile(@Path("identifier") identifier: String): jc.l_2<JsonNode>

    @GET("/p/{identifier}/timeline.json")
    fun listTimeline(
        @Path("identifier") identifier: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): jc.l_2<JsonNode>

    @GET("/team_network/{team_id}/people/{person_id}.json")
    fun getTeamNetworkPerson(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long
    ): jc.q_2<JsonNode>

    /**
     * POST follows and DELETE unfollows on the same path.
     */
    @POST("/p/{person_id}/follow.json")
    fun followPerson(@Path("person_id") personId: Long): jc.b

    @DELETE("/p/{person_id}/follow.json")
    fun unfollowPerson(@Path("person_id") personId: Long): jc.b
}
