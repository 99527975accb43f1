/*
 * Requests a card preview from six text query values and registers a new account with form fields.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RegistrationApi {
    /**
     * The path has no .json suffix and the reply is declared as ByteValue, raw bytes rather than
     * JSON; every argument is non-null, so all six query parameters are always sent.
     */
    @GET("/personal_card_images/preview")
    fun getCardPreview(
        @Query("front_full_name") frontFullName: String,
        @Query("front_company_name") frontCompanyName: String,
        @Query("front_department") frontDepartment: String,
        @Query("front_title") frontTitle: String,
        @Query("front_email") frontEmail: String,
        @Query("front_company_phone_number") frontCompanyPhoneNumber: String
    ): Single<ByteValue>

    /**
     * The social account index is fixed at 0, so one address is registered per call; client_id and
     * client_secret travel in the same form body.
     */
    @FormUrlEncoded
    @POST("/registration.json")
    fun registerAccount(
        @Field("account_eight_user[social_accounts_attributes][0][address]") address: String,
        @Field("account_eight_user[authenticator_attributes][password]") password: String,
        @Field("account_eight_user[authenticator_attributes][password_confirmation]") passwordConfirmation: String,
        @Field("kiyaku") tos: Int,
        @Field("account_eight_user[temporary_use]") temporaryUse: Int,
        @Field("account_eight_user[language]") language: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Single<JsonNode>
}
