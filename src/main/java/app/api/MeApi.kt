/*
 * Groups account requests on paths through a me segment, plus resignation. Most are form-encoded
 * PUT or POST calls with bracketed keys; OkHttp percent-encodes the brackets, so
 * authenticator[password] travels as authenticator%5Bpassword%5D. Writes mostly return
 * Completable, while option and hiring option calls emit JSON trees.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface MeApi {
    @FormUrlEncoded
    @PUT("/eight_users/me/properties/country.json")
    fun setCountry(@Field("eight_user[country]") country: String): Completable

    /**
     * The current password goes under current_authenticator, the new one and its confirmation
     * under authenticator; nothing here checks that the two new values match.
     */
    @FormUrlEncoded
    @PUT("/eight_users/me/properties/password.json")
    fun updatePassword(
        @Field("current_authenticator[password]") currentPassword: String,
        @Field("authenticator[password]") password: String,
        @Field("authenticator[password_confirmation]") passwordConfirmation: String
    ): Completable

    @FormUrlEncoded
    @PUT("/eight_users/me/properties/login_mail_address.json")
    fun updateLoginMailAddress(
        @Field("social_account[address]") address: String,
        @Field("authenticator[password]") password: String
    ): Completable

    @FormUrlEncoded
    @POST("/eight_users/me/login_account_registration.json")
    fun registerLoginAccount(
        @Field("social_account[address]") address: String,
        @Field("authenticator[password]") password: String,
        @Field("authenticator[password_confirmation]") passwordConfirmation: String
    ): Completable

    /**
     * Resignation posts to a path outside the me segment and sends address and password with the
     * comment.
     */
    @FormUrlEncoded
    @POST("/eight_users/resign.json")
    fun resignAccount(
        @Field("comment") comment: String,
        @Field("social_account[address]") address: String,
        @Field("authenticator[password]") password: String
    ): Completable

    @FormUrlEncoded
    @POST("/eight_users/me/events.json")
    fun sendEvent(@Field("event_code") eventCode: String): Completable

    /**
     * Three fields nest under advertising_id; enabled and kind are sent as integers as given.
     */
    @FormUrlEncoded
    @PUT("/eight_users/me/app_launch.json")
    fun updateAppLaunch(
        @Field("advertising_id[code]") code: String,
        @Field("advertising_id[enabled]") enabled: Int,
        @Field("advertising_id[kind]") kind: Int
    ): Completable

    /**
     * setPostPublicity, setSkillTagPublicity and setRequestAcceptType all PUT to this options
     * path, each sending only its own field; getOptions reads the same path.
     */
    @FormUrlEncoded
    @PUT("/eight_users/me/options.json")
    fun setPostPublicity(@Field("eight_user_option[post_publicity]") postPublicity: Int): Completable

    @FormUrlEncoded
    @PUT("/eight_users/me/options.json")
    fun setSkillTagPublicity(@Field("eight_user_option[skill_tag_publicity]") skillTagPublicity: Int): Completable

    @GET("/eight_users/me/options.json")
    fun getOptions(): Single<JsonNode>

    @GET("/eight_users/me/hiring_option.json")
    fun getHiringOption(): Observable<JsonNode>

    /**
     * Unlike most writes here, this PUT emits the reply JSON.
     */
    @FormUrlEncoded
    @PUT("/eight_users/me/hiring_option.json")
    fun setReceiveScoutMessage(@Field("receive_scout_message") receiveScoutMessage: Int): Observable<JsonNode>

    /**
     * The multipart body is sent unchanged with its own content type, not form-encoded.
     */
    @PUT("/eight_users/me/photo.json")
    fun uploadPhoto(@Body photo: MultipartBody): Completable

    @FormUrlEncoded
    @PUT("/eight_users/me/options.json")
    fun setRequestAcceptType(@Field("eight_user_option[request_accept_type]") requestAcceptType: Int): Completable

    @DELETE("/eight_users/me/photo.json")
    fun deletePhoto(): Completable

    /**
     * The ulid travels as a form field in the body under this header-like name, not as an HTTP
     * header.
     */
    @FormUrlEncoded
    @PUT("/eight_users/me/application_id.json")
    fun setApplicationId(@Field("X-EIGHT-APPID") ulid: String): Completable
}
