package app.api

import com.fasterxml.jackson.databind.JsonNode
import jc.b
import jc.q_2
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface CompanyUpdateNoticeApi {

    @GET("/company_update_notices.json")
    fun fetchUpdateNotices(): q_2<JsonNode>

    /**
     * This takes no ids; it is a bodiless PUT, so Retrofit sends an empty request body.
     */
    @PUT("/company_update_notices/read.json")
    fun markUpdatesRead(): b

    @DELETE("/company_update_notices/{id}.json")
    fun deleteUpdateNotice(@Path("id") id: Long): b
}
