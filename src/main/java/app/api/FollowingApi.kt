/*
 * Lists and removes followed people and companies; both list calls page with the same query
 * parameters and defaults.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

interface FollowingApi {
    /**
     * ids goes out as one query value exactly as the caller formatted it.
     */
    @DELETE("/following/people.json")
    fun unfollowPeople(@Query("ids") personIds: String): Completable

    @DELETE("/following/companies.json")
    fun unfollowCompanies(@Query("ids") companyIds: String): Completable

    /**
     * Kotlin callers who omit perPage or sort send per_page=30 and sort=desc_date, while any null
     * value, including the keyword default, drops that parameter.
     */
    @GET("/following/people.json")
    fun listFollowingPeople(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int? = 30,
        @Query("sort") sort: String? = "desc_date",
        @Query("keyword") freeWord: String? = null
    ): Single<JsonNode>

    @GET("/following/companies.json")
    fun listFollowingCompanies(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int? = 30,
        @Query("sort") sort: String? = "desc_date",
        @Query("keyword") freeWord: String? = null
    ): Single<JsonNode>
}
