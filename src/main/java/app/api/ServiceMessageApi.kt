/*
 * Reads service messages, either as a list, filtered by a view string, or one at a time by numeric
 * id.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceMessageApi {

    /**
     * Shares its path with fetchServiceMessageList and adds only the view query.
     */
    @GET("/service_messages.json")
    fun fetchServiceMessages(@Query("view") view: String): Single<JsonNode>

    @GET("/service_messages/{id}.json")
    fun fetchServiceMessage(@Path("id") id: Long): Single<JsonNode>

    @GET("/service_messages.json")
    fun fetchServiceMessageList(): Single<JsonNode>
}
