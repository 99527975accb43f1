/*
 * Fetches stored card images and posts card images to the recognition endpoint.
 */
package app.api

import retrofit.model.OcrRecognitionResult
import com.fasterxml.jackson.databind.JsonNode
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Observable

interface PersonalCardImageApi {
    /**
     * Returns the whole Response, so callers see status and headers and read the image bytes from
     * the raw ResponseBody themselves.
     */
    @GET("/personal_card_images/{cardId}")
    fun getPersonalCardImage(
        @Path("cardId") cardId: Long,
        @Query("target") target: String,
        @Query("size") size: String,
        @Query("nocard") nocard: Int,
        @Query("kind") kind: Int
    ): Observable<Response<ResponseBody>>

    /**
     * recognizeCardJson and recognizeCard post to the same endpoint; the first emits a JSON tree,
     * the second suspends and returns a typed OcrRecognitionResult.
     */
    @POST("/personal_card_images/recognition.json")
    fun recognizeCardJson(@Body image: MultipartBody): Observable<JsonNode>

    @POST("/personal_card_images/recognition.json")
    suspend fun recognizeCard(@Body image: MultipartBody): OcrRecognitionResult
}
