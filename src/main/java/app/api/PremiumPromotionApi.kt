package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET

interface PremiumPromotionApi {
    /**
     * Takes no parameters, and the whole reply comes back as one JsonNode.
     */
    @GET("/premium_promotions.json")
    fun listPremiumPromotions(): jc.q_2<JsonNode>
}
