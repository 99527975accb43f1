/*
 * Pages, searches and inspects the people of a team network, with a fixed query flag written into
 * each path string.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit.model.TeamNetworkSearchResultItem
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamNetworkApi {
    /**
     * Retrofit appends the Query parameters after the fixed flag, so team 5, page 2 gives
     * /team_network/5/people.json?exclude_collected_sub_cards=true&page=2 followed by per_page and
     * sort.
     */
    @GET("/team_network/{teamId}/people.json?exclude_collected_sub_cards=true")
    fun fetchTeamPeople(
        @Path("teamId") teamId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("sort") sortBy: Int,
    ): Single<JsonNode>

    /**
     * The converter parses the reply straight into a typed list rather than a JSON tree.
     */
    @FormUrlEncoded
    @POST("/team_network/{teamId}/search.json?exclude_collected_sub_cards=true")
    fun searchTeamCards(
        @Path("teamId") teamId: Long,
        @Field("keywords") keyword: String,
    ): Single<List<TeamNetworkSearchResultItem>>

    /**
     * Both ids are path segments, and the query flag is fixed.
     */
    @GET("/team_network/{team_id}/people/{person_id}/shared_contacts.json?include_collected_card_sharing_members=true")
    fun fetchSharedContacts(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long,
    ): Single<JsonNode>
}
