package app.api

import com.fasterxml.jackson.databind.JsonNode
import jc.q_2
import retrofit2.http.GET

/**
 * This takes no parameters, so every call requests the same resource.
 */
interface PeopleRecommendationApi {

    @GET("/collaboratable_people_recommendations.json")
    fun fetchRecommendations(): q_2<JsonNode>
}
