/*
 * Fetches collaboratable people recommendations as a single JSON tree.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface PeopleRecommendationApi {

    @GET("/collaboratable_people_recommendations.json")
    fun fetchRecommendations(): Single<JsonNode>
}
