/*
 * Fetches a card image by id through one Retrofit GET and returns the raw response body, wrapped
 * in an Observable.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable

interface CardImageApi {
    @GET("/my_card_images/{cardId}")
    fun getCardImage(@Path("cardId") cardId: Long, @Query("target") target: String,  @Query("size") size: String, @Query("nocard") nocard: Int): Observable<Response<ResponseBody>>
}
