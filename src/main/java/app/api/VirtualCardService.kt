/*
 * A single POST that sends a JSON body to a path keyed by the exchange code and returns the raw
 * JSON response through a Single.
 */
package app.api

import app.util4.JsonRequestBody
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface VirtualCardService {

    @POST("/virtual_cards/{exchange_code}/eight_connect.json")
    fun connectDorviRia(@Path("exchange_code") exchangeCode: String, @Body requestBody: JsonRequestBody): Single<JsonNode>
}
