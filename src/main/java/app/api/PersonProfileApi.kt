/*
 * Reads person profiles, timelines and team network entries, and follows or unfollows a person;
 * reads return JSON trees through Observable or Single.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PersonProfileApi {
    @GET("/p/{identifier}.json")
    fun getProfile(@Path("identifier") identifier: String): Observable<JsonNode>

    /**
     * A null cursor leaves only limit in the query.
     */
    @GET("/p/{identifier}/timeline.json")
    fun listTimeline(
        @Path("identifier") identifier: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Observable<JsonNode>

    @GET("/team_network/{team_id}/people/{person_id}.json")
    fun getTeamNetworkPerson(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long
    ): Single<JsonNode>

    /**
     * Follow and unfollow share one path and differ only in POST versus DELETE.
     */
    @POST("/p/{person_id}/follow.json")
    fun followPerson(@Path("person_id") personId: Long): Completable

    @DELETE("/p/{person_id}/follow.json")
    fun unfollowPerson(@Path("person_id") personId: Long): Completable
}
