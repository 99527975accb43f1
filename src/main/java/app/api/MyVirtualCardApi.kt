/*
 * Reads the virtual card and refreshes its token. Two methods hit the same GET, one as a raw
 * JsonNode Single and one as a typed suspend call.
 */
package app.api

import app.annotation.Stable2
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit.model.MyVirtualCard
import retrofit2.http.GET
import retrofit2.http.POST

interface MyVirtualCardApi {

    @Stable2
    @GET("/my_virtual_card.json")
    fun getVirtualCardInfo(): Single<JsonNode>

    @POST("/my_virtual_card/token/refresh.json")
    fun refreshVirtualCardToken(): Single<JsonNode>

    @GET("/my_virtual_card.json")
    suspend fun getVirtualCard(
    ): MyVirtualCard
}
