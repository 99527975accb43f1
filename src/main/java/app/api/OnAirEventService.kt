/*
 * Event endpoints keyed by numeric ids. Only getEvent returns data, as raw JSON; the other calls
 * are Completables that only signal success or failure.
 */
package app.api

import app.util4.JsonRequestBody
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OnAirEventService {

    @GET("/onair/events/{id}.json")
    fun getEvent(@Path("id") id: Long): Single<JsonNode>

    /**
     * The participants to add travel in the JSON body, not in the path.
     */
    @POST("/onair/events/{event_id}/participants.json")
    fun addParticipants(
        @Path("event_id") eventId: Long,
        @Body params: JsonRequestBody
    ): Completable

    @DELETE("/onair/events/{event_id}/participants/{person_id}.json")
    fun removeParticipant(
        @Path("event_id") eventId: Long,
        @Path("person_id") personId: Long
    ): Completable

    @POST("/onair/events/{event_id}/attend.json")
    fun attendEvent(@Path("event_id") eventId: Long): Completable

    /**
     * Liking and unliking use the same path and differ only in the HTTP method, POST or DELETE.
     */
    @POST("/onair/events/{event_id}/likes.json")
    fun likeEvent(@Path("event_id") eventId: Long): Completable

    @DELETE("/onair/events/{event_id}/likes.json")
    fun unlikeEvent(@Path("event_id") eventId: Long): Completable
}
