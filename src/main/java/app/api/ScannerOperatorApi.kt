/*
 * Requests the requester list with a bodiless POST and emits the JSON reply.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.POST

interface ScannerOperatorApi {

    @POST("/scanner_operator/requesters.json")
    fun fetchRequesters(): Observable<JsonNode>
}
