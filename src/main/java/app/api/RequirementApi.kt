/*
 * Reads a requirement by its hash, posts entries for a requirement id, and applies requirement
 * actions from a JSON body.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import app.util4.JsonRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RequirementApi {

    /**
     * Emits the reply as a String rather than a parsed tree.
     */
    @GET("/requirements/{requirement_id_hash}")
    fun fetchRequirement(@Path("requirement_id_hash") idHash: String): Observable<String>

    /**
     * This POST sends no body, so the id travels only in the path.
     */
    @POST("/requirements/{requirement_id}/entries.json")
    fun fetchRequirementEntries(@Path("requirement_id") requirementId: String): Observable<JsonNode>

    @POST("/requirements/actions.json")
    fun applyRequirementActions(@Body body: JsonRequestBody): Completable
}
