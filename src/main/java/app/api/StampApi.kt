package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.GET
import retrofit2.http.Path

interface StampApi {

    @GET("/stamp/stamp_packages.json")
    fun getStampPackages(): jc.l_2<JsonNode>


    /**
     * Retrofit URL-encodes the id, so a "/" in it does not add a path segment.
     */
    @GET("/stamp/stamp_packages/{id}.json")
    fun getStampPackage(@Path("id") id: String): jc.l_2<JsonNode>
}
