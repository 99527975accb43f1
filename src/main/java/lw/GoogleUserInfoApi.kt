package lw

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** Google's user info of the account that granted [accessToken] (its "email" is the linked address). */
interface GoogleUserInfoApi {
    @GET("https://www.googleapis.com/oauth2/v3/userinfo")
    fun userInfo(@Query("access_token") accessToken: String): Observable<JsonNode>
}
