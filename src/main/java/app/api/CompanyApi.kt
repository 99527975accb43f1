/*
 * Declares company endpoints keyed by a string company id: profile, requirements, status, follow
 * state, timeline, related employees and affiliated company. Calls return Observable, Single or
 * Completable depending on whether the reply is streamed, read once or ignored.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CompanyApi {
    @GET("/c/{id}.json")
    fun fetchCompany(@Path("id") companyId: String): Observable<JsonNode>

    @GET("/c/{id}/requirements.json")
    fun fetchCompanyRequirements(@Path("id") companyId: String): Observable<JsonNode>

    @GET("/c/{id}/requirements/{hash}.json")
    fun fetchRequirementDetail(
        @Path("id") companyId: String,
        @Path("hash") requirementIdHash: String,
    ): Single<JsonNode>

    /**
     * The group path segment selects which company resource the PUT updates, and status goes in
     * the form body.
     */
    @PUT("/c/{id}/{group}.json")
    @FormUrlEncoded
    fun updateCompanyStatus(
        @Path("id") companyId: String,
        @Path("group") group: String,
        @Field("status") ui: Int,
    ): Completable

    /**
     * Sends the follow reason as a form field in the POST body.
     */
    @POST("/c/{id}/follow.json")
    @FormUrlEncoded
    fun followCompany(@Path("id") fifthYKey: String, @Field("reason") followReason: Int): Completable

    /**
     * Sends the reason as a query parameter because Retrofit allows FormUrlEncoded only on methods
     * that carry a body.
     */
    @DELETE("/c/{id}/follow.json")
    fun unfollowCompany(
        @Path("id") fifthYKey: String,
        @Query("reason") followReason: Int,
    ): Completable

    /**
     * Retrofit leaves out a null cursor, so the first page is requested with only a limit.
     */
    @GET("/c/{id}/timeline.json")
    fun fetchTimeline(
        @Path("id") companyId: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?,
    ): Observable<JsonNode>

    @GET("/c/{id}/requirements/{requirement_id}/related_employees.json")
    fun fetchRelatedEmployees(
        @Path("id") companyId: String,
        @Path("requirement_id") requirementIdHash: String,
    ): Single<JsonNode>

    @GET("/affiliated_company.json")
    fun fetchAffiliatedCompany(): Single<JsonNode>
}
