/*
 * Card OCR endpoints: a link check by card id, an exchange that sends contact details as form
 * fields, and creation from a multipart upload. Every call returns the raw JSON response as an
 * Observable.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import okhttp3.MultipartBody

interface OcrResultService {

    @GET("/ocr_result_cards/{card_id}/link_check.json")
    fun checkOcrLink(
        @Path("card_id") cardId: String
    ): Observable<JsonNode>

    /**
     * Each entry of the name, email and memo maps becomes its own form field, alongside the fixed
     * is_shared_contact and contact fields.
     */
    @FormUrlEncoded
    @PUT("/ocr_result_cards/{card_id}/exchange.json")
    fun exchangeOcrResult(
        @Path("card_id") cardId: String,
        @FieldMap name: FormFieldMap,
        @Field("is_shared_contact") isSharedContact: Boolean,
        @FieldMap email: FormFieldMap,
        @Field("contact") wechatId: String,
        @FieldMap memo: FormFieldMap
    ): Observable<JsonNode>

    @POST("/ocr_result_cards.json")
    fun createOcrResultCard(
        @Body body: MultipartBody
    ): Observable<JsonNode>
}
