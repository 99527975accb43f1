/*
 * Posts a network search as the form fields keyword, context and _uai, and emits the JSON response
 * once through a Single.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NetworkSearchApi {
    @POST(value = "/networks/search.json")
    @FormUrlEncoded
    fun searchNetworks(
        @Field("keyword") keyword: String,
        @Field("context") context: String,
        @Field("_uai") uai: String
    ): Single<JsonNode>
}
