package app.api

import com.fasterxml.jackson.databind.JsonNode
import jc.q_2
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceMessageApi {

    /**
     * This shares its path with fetchServiceMessageList; only this one adds the view query.
     */
    @GET("/service_messages.json")
    fun fetchServiceMessages(@Query("view") view: String): q_2<JsonNode>

    @GET("/service_messages/{id}.json")
    fun fetchServiceMessage(@Path("id") id: Long): q_2<JsonNode>

    @GET("/service_messages.json")
    fun fetchServiceMessageList(): q_2<JsonNode>
}
