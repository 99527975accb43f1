/*
 * Sends an AppsFlyer ID to the server through one form-encoded POST and emits the server's reply
 * as a Jackson JsonNode tree.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppsFlyerApi {

    /**
     * Registers AppsFlyer ID.
     * POST /marketing/apps_flyer/users.json
     */
    @FormUrlEncoded
    @POST("/marketing/apps_flyer/users.json")
    fun registerAppsFlyerUser(
        @Field("apps_flyer_id") appsFlyerId: String,
    ): Observable<JsonNode>
}
