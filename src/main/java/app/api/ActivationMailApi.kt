/*
 * Posts an address as a form-encoded field to the activation mail endpoint; success carries no
 * reply value.
 */
package app.api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ActivationMailApi {
    @FormUrlEncoded
    @POST("/activation_mail.json")
    fun sendActivationMail(@Field("address") address: String): Completable
}
