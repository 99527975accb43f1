/*
 * Fetches a service URL, with each map entry sent as its own query parameter.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface DradeNorApi {

    @GET("/smart_entry/service_url.json")
    fun fetchServiceUrl(@QueryMap params: Map<String, String>): Single<JsonNode>

}
