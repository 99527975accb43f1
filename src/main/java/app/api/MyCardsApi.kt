/*
 * Retrofit calls for the user's own cards: listing, creating from multipart bodies, editing
 * fields, rotating, deleting and notifying friends. Most writes return Completable, so only
 * success or failure reaches the caller. Reads and creates return JsonNode through Observable or
 * Single. Form calls carry @FormUrlEncoded so that each @Field becomes a form parameter.
 */
package app.api

import app.util4.JsonRequestBody
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface MyCardsApi {

    @GET(value = "/my_cards.json")
    fun getMyCards(): Observable<JsonNode>

    /**
     * Sends a JsonRequestBody as the raw request body, and the call emits nothing but completion.
     */
    @PUT(value = "/my_cards/history.json")
    fun updateHistory(@Body type: JsonRequestBody): Completable

    /**
     * Every card field is sent as a form parameter nested under eight_card[...], and all of them
     * are non-null, so the caller must pass each value, even unchanged ones. notice and
     * activation_mail are sent as integers.
     */
    @FormUrlEncoded
    @PUT(value = "/my_cards/{id}.json")
    fun updateCard(
        @Path("id") id: Long,
        @Field("eight_card[front_full_name]") fullName: String,
        @Field("eight_card[front_full_name_reading]") fullNameReading: String,
        @Field("eight_card[front_email]") email: String,
        @Field("eight_card[front_company_name]") companyName: String,
        @Field("eight_card[front_company_name_reading]") companyNameReading: String,
        @Field("eight_card[front_department]") department: String,
        @Field("eight_card[front_title]") title: String,
        @Field("eight_card[front_postal_code]") postalCode: String,
        @Field("eight_card[front_address]") address: String,
        @Field("eight_card[front_company_phone_number]") companyPhoneNumber: String,
        @Field("eight_card[front_department_number]") departmentNumber: String,
        @Field("eight_card[front_direct_line_number]") directLinkPhoneNumber: String,
        @Field("eight_card[front_company_fax_number]") companyFaxNumber: String,
        @Field("eight_card[front_mobile_phone_number]") mobileNumber: String,
        @Field("eight_card[front_url1]") url1: String,
        @Field("eight_card[career_date_from]") dateFrom: String,
        @Field("eight_card[career_date_to]") dateTo: String,
        @Field("notice") sendNotice: Int,
        @Field("activation_mail") sendActivationMail: Int
    ): Completable

    /**
     * Sends only the two career dates, a narrower update than the full field set of updateCard.
     */
    @FormUrlEncoded
    @PUT(value = "/my_cards/{card_id}/carrier_date.json")
    fun updateCareerDate(
        @Path("card_id") id: Long,
        @Field("eight_card[career_date_from]") dateFrom: String,
        @Field("eight_card[career_date_to]") dateTo: String
    ): Completable

    /**
     * Rotation is posted as an integer angle plus the side to rotate.
     */
    @FormUrlEncoded
    @POST(value = "/my_cards/{card_id}/rotate.json")
    fun rotateCard(
        @Path("card_id") id: Long,
        @Field("angle") angle: Int,
        @Field("side") side: String
    ): Completable

    /**
     * Retrofit sends the LongArray as one friend_card_ids[] field per element, so ids [3, 7]
     * become two form parameters.
     */
    @FormUrlEncoded
    @POST(value = "/my_cards/{card_id}/update_notice_to_friends.json")
    fun notifyFriends(
        @Path("card_id") cardId: Long,
        @Field("friend_card_ids[]") friendCardIds: LongArray
    ): Completable

    /**
     * Deletion takes only the path id and sends no body.
     */
    @DELETE(value = "/my_cards/{card_id}.json")
    fun deleteCard(
        @Path("card_id") id: Long
    ): Completable

    /**
     * These three create calls take the same body type and differ only by path.
     * createCardFromInput returns Single instead of Observable.
     */
    @POST(value = "/my_cards/create_from_recognized_info.json")
    fun createCardFromRecognizedInfo(@Body type: MultipartBody): Observable<JsonNode>

    @POST(value = "/my_cards/create_from_user_input.json")
    fun createCardFromInput(@Body type: MultipartBody): Single<JsonNode>

    /**
     * Unlike the form-based updates, this one sends a JsonRequestBody as its body.
     */
    @POST(value ="/my_cards/{card_id}/change_job_status.json")
    fun changeJobStatus(
        @Path("card_id") id: Long,
        @Body body: JsonRequestBody
    ): Completable

    /**
     * Posts to the collection path itself, separate from the two create_from_* paths above.
     */
    @POST(value = "/my_cards.json")
    fun createCard(@Body type: MultipartBody): Observable<JsonNode>

    /**
     * The comment text goes in the query string even though the method is POST, so it is
     * URL-encoded into the request URL.
     */
    @POST(value = "/my_cards/{card_id}/notice_comment.json")
    fun postNoticeComment(
        @Path("card_id") cardId: Long,
        @Query("body") query: String
    ): Observable<JsonNode>
}
