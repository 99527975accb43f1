/*
 * Creates friend cards from multipart uploads, rotates one side of a card, lists invitation
 * candidates, and rewrites a card's front fields. Card ids are numeric path values. Calls that
 * return Completable discard any reply body.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FriendCardApi {
    /**
     * The caller builds the whole multipart body, parts included, and Retrofit sends it unchanged.
     */
    @POST("/friend_cards.json")
    fun createCards(@Body body: MultipartBody): Observable<JsonNode>

    /**
     * The angle and the side name go as form fields, and the side string is passed through
     * unchanged.
     */
    @FormUrlEncoded
    @POST("/friend_cards/{cardId}/rotate.json")
    fun rotateCard(
        @Path("cardId") cardId: Long,
        @Field("angle") angle: Int,
        @Field("side") cardSide: String,
    ): Completable

    /**
     * Hits the same path as fetchInvitationCandidatesBetween, but without the range bounds.
     */
    @GET("/friend_cards/invitation_candidates.json")
    fun fetchInvitationCandidates(): Single<JsonNode>

    /**
     * Narrows the same candidate listing with from and to strings sent as query values.
     */
    @GET("/friend_cards/invitation_candidates.json")
    fun fetchInvitationCandidatesBetween(
        @Query("from") from: String,
        @Query("to") to: String,
    ): Single<JsonNode>

    /**
     * Every parameter is a non-null String, so every bracketed friend_card field is sent on each
     * call. An empty frontTitle is still sent as friend_card[front_title] with an empty value, so
     * to keep a field the caller must pass its current value.
     */
    @FormUrlEncoded
    @PUT("/friend_cards/{id}.json")
    fun updateCard(
        @Path("id") id: Long,
        @Field("friend_card[front_full_name]") frontFullName: String,
        @Field("friend_card[front_full_name_reading]") frontFullNameReading: String,
        @Field("friend_card[front_email]") frontEmail: String,
        @Field("friend_card[front_company_name]") frontCompanyName: String,
        @Field("friend_card[front_company_name_reading]") frontCompanyNameReading: String,
        @Field("friend_card[front_department]") frontDepartment: String,
        @Field("friend_card[front_title]") frontTitle: String,
        @Field("friend_card[front_postal_code]") frontPostalCode: String,
        @Field("friend_card[front_address]") frontAddress: String,
        @Field("friend_card[front_company_phone_number]") frontCompanyPhoneNumber: String,
        @Field("friend_card[front_department_number]") frontDepartmentNumber: String,
        @Field("friend_card[front_direct_line_number]") frontDirectLineNumber: String,
        @Field("friend_card[front_company_fax_number]") frontCompanyFaxNumber: String,
        @Field("friend_card[front_mobile_phone_number]") frontMobilePhoneNumber: String,
        @Field("friend_card[front_url1]") frontUrl1: String,
    ): Completable
}
