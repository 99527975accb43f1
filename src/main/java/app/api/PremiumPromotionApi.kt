/*
 * Fetches premium promotions once as a raw JSON tree.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface PremiumPromotionApi {
    @GET("/premium_promotions.json")
    fun listPremiumPromotions(): Single<JsonNode>
}
