/*
 * Two suspending calls: one posts an event entry as form fields and returns an EnterResult, the
 * other lists upcoming events.
 */
package app.api

import retrofit.model.EnterResult
import retrofit.model.UpcomingEvent
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface EventEntryApi {
    /**
     * A null printerId leaves the printer_id field out of the form body.
     */
    @FormUrlEncoded
    @POST("/event_entry/enter.json")
    suspend fun enterEvent(
        @Field("event_id") eventId: String,
        @Field("location_id") locationId: Long,
        @Field("printer_id") printerId: Long?,
        @Field("dialog_kind") dialogKind: String
    ): EnterResult

    @GET("/event_entry/upcoming_events.json")
    suspend fun listUpcomingEvents(): List<UpcomingEvent>
}
