/*
 * Declares hiring calls: a bulk fetch of requirements, posting room reactions, reading a company
 * visit notice, and creating entries for a requirement.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import app.util4.JsonRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HiringApi {

    /**
     * Retrofit also expands primitive arrays, so ids [1, 2] become ids[]=1 and ids[]=2.
     */
    @GET("/hiring/bulk_fetch_requirements.json")
    fun bulkFetchRequirements(@Query("ids[]") ids: LongArray): Single<JsonNode>

    /**
     * The caller supplies a prebuilt JsonRequestBody, which is sent as is.
     */
    @POST("/hiring/rooms/{roomId}/reactions.json")
    fun postReactions(@Path("roomId") roomId: Long, @Body body: JsonRequestBody): Single<JsonNode>

    @GET("/hiring/company_visit_notices/{company_visit_notice_id}.json")
    fun fetchCompanyValviLia(@Path("company_visit_notice_id") noticeId: Long): Single<JsonNode>

    /**
     * Sends no body, so both ids travel only in the path.
     */
    @POST("/hiring/companies/{companyId}/requirements/{requirementId}/entries")
    fun createHiringEntries(@Path(value = "companyId") companyId: String, @Path(value = "requirementId") requirementId: Long): Completable
}
