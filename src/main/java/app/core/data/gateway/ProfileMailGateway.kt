package app.core.data.gateway

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The API that mails my profile to an address (the send-profile-mail screen). */
interface ProfileMailGateway {
    @FormUrlEncoded
    @POST("/my_profile/send_mail.json")
    fun sendProfileMail(@Field("mail_address") mailAddress: String): Completable
}
