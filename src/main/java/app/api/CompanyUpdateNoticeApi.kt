/*
 * Lists company update notices, marks them all read, and deletes a single notice by its numeric
 * id.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface CompanyUpdateNoticeApi {

    @GET("/company_update_notices.json")
    fun fetchUpdateNotices(): Single<JsonNode>

    @PUT("/company_update_notices/read.json")
    fun markUpdatesRead(): Completable

    /**
     * Completable, so only success or failure reaches the caller.
     */
    @DELETE("/company_update_notices/{id}.json")
    fun deleteUpdateNotice(@Path("id") id: Long): Completable
}
