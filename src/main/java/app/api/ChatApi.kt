/*
 * Declares the Retrofit calls for chat rooms, their visitors and their messages, with a room
 * addressed by its numeric id in the path. Most calls emit the reply as a Jackson JsonNode tree.
 * The calls that return Completable only signal success or error.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {

    /**
     * Pages through rooms with page and limit, and is_visible filters the listing.
     */
    @GET("/chat/rooms.json")
    fun fetchRooms(
        @Query("page") pageNum: Int,
        @Query("is_visible") visibleOnly: Boolean,
        @Query("limit") limit: Int,
    ): Observable<JsonNode>

    @GET("/chat/rooms/{id}.json")
    fun fetchRoom(@Path("id") id: Long): Observable<JsonNode>

    /**
     * Retrofit repeats the bracketed field once for each array element, so [3, 7] is sent as
     * person_ids[]=3 and person_ids[]=7.
     */
    @FormUrlEncoded
    @POST("/chat/rooms.json")
    fun createRooms(@Field("person_ids[]") personIds: Array<Long>): Observable<JsonNode>

    /**
     * Shares its PUT path with updateVisibility, and only the form field sent differs.
     */
    @FormUrlEncoded
    @PUT("/chat/rooms/{room_id}.json")
    fun renameRoom(
        @Path("room_id") roomId: Long,
        @Field("name") roomName: String,
    ): Observable<JsonNode>

    /**
     * Uses the same visitor path as updateVisitor, but with DELETE and no reply body.
     */
    @DELETE("/chat/rooms/{room_id}/visitor.json")
    fun removeVisitor(@Path("room_id") roomId: Long): Completable

    @FormUrlEncoded
    @PUT("/chat/rooms/{room_id}.json")
    fun updateVisibility(
        @Path("room_id") roomId: Long,
        @Field("is_visible") isVisible: Boolean,
    ): Observable<JsonNode>

    /**
     * Pages messages relative to a post time, and the comparator string is passed through
     * unchanged.
     */
    @GET("/chat/rooms/{room_id}/messages.json")
    fun fetchMessages(
        @Path("room_id") roomId: Long,
        @Query("post_at") lastPostAt: Long,
        @Query("post_at_comparator") postAtComparator: String,
        @Query("limit") limit: Int,
    ): Observable<JsonNode>

    /**
     * Sends Message as a serialized request body to the same path that postStampMessage uses.
     */
    @POST("/chat/rooms/{room_id}/messages.json")
    fun postMessage(
        @Path("room_id") id: Long,
        @Body message: Message,
    ): Observable<JsonNode>

    /**
     * Puts the stamp code and content type in the query and sends no body.
     */
    @POST("/chat/rooms/{room_id}/messages.json")
    fun postStampMessage(
        @Path("room_id") roomId: Long,
        @Query("stamp_code") stampCode: String,
        @Query("content_type") contentType: Int,
    ): Observable<JsonNode>

    @FormUrlEncoded
    @POST("/chat/rooms/{room_id}/visitors.json")
    fun addVisitors(
        @Path("room_id") roomId: Long,
        @Field("person_ids[]") personIds: Array<Long>,
    ): Observable<JsonNode>

    @PUT("/chat/rooms/{room_id}/visitor.json")
    fun updateVisitor(@Path("room_id") roomId: Long): Observable<JsonNode>

    /**
     * Is form-encoded, so the single kind field travels in the body of the POST.
     */
    @FormUrlEncoded
    @POST("/chat/summary/mark_read.json")
    fun markSummaryRead(@Field("kind") kind: String): Completable

    /**
     * Is the JSON body for postMessage. The fixed serial name does not depend on the Kotlin
     * package, and the opt-in is required because EncodeDefault is experimental. The template kind
     * has no default, so every caller must supply it.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    @SerialName("net.dorviria.net.retrofit.ChatApi.Message")
    data class Message(
        @SerialName("message_text")
        val messageText: String,
        // Always sent, even when left at its default
        @EncodeDefault
        @SerialName("content_type")
        val contentType: Int = 1,
        @SerialName("selected_scout_reply_template_kind")
        val scoutReplyTemplateKind: Int,
    )
}
