/*
 * Retrofit calls that read and update the user's profile: policy, career summary, basic fields,
 * educational records and job change intention. Several endpoints have more than one method, such
 * as my_profile.json as both an Observable and a suspend call, and basic.json updated whole or one
 * field at a time. Form writes return either Completable or JsonNode.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit.model.MyProfile2
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

    @GET("/my_profile/policy.json")
    fun getPolicy(): Single<JsonNode>

    /**
     * Each map entry becomes its own form field, so the caller chooses which policy keys to send.
     */
    @PUT("/my_profile/policy.json")
    @FormUrlEncoded
    fun updatePolicy(@FieldMap policy: Map<String, Int>): Completable

    @PUT("/my_profile/career_summary.json")
    @FormUrlEncoded
    fun updateCareerSummary(@Field("career_summary[content]") content: String, @Field("post_to_feed") postToFeed: Boolean): Single<JsonNode>

    /**
     * Retrofit leaves out a null query value, so a null kind omits the kind parameter entirely.
     */
    @GET("/educational_records/schools/suggestion.json")
    fun suggestSchools(@Query(value = "kind") kind: String?, @Query(value = "text") text: String): Single<JsonNode>

    @GET("/my_profile.json")
    suspend fun fetchProfile(
        @Query(value = "nocache") noCache: Boolean
    ): MyProfile2

    @GET("/my_profile.json")
    fun getProfile(@Query(value = "nocache") noCache: Boolean): Observable<JsonNode>

    /**
     * Retrofit skips null form fields, so passing null for any of the three leaves that field out
     * of the request.
     */
    @PUT("/my_profile/basic.json")
    @FormUrlEncoded
    fun updateBasicProfile(
        @Field("my_profile[job_description]") jobDescription: String?,
        @Field("my_profile[birthday]") birthday: String?,
        @Field("my_profile[gender]") gender: Int?
    ): Completable

    /**
     * Sends only the birthday field to the same basic endpoint.
     */
    @PUT("/my_profile/basic.json")
    @FormUrlEncoded
    fun updateBasicBirthday(@Field("my_profile[birthday]") birthday: String?): Completable

    @PUT("/my_profile/basic.json")
    @FormUrlEncoded
    fun updateBasicGender(@Field("my_profile[gender]") gender: Int?): Completable

    @GET("/my_profile/educational_records.json")
    fun getEducationalRecords(): Observable<JsonNode>

    /**
     * Values are sent under educational_record[...], and the parameter named adv_present fills
     * date_to.
     */
    @POST("/my_profile/educational_records.json")
    @FormUrlEncoded
    fun createNordaTor(
        @Field("educational_record[kind]") kind: String,
        @Field("educational_record[school]") schoolId: String,
        @Field("educational_record[faculty]") faculternRef:  String,
        @Field("educational_record[degree]") degree: String,
        @Field("educational_record[date_from]") career_date_from: String,
        @Field("educational_record[date_to]") adv_present: String,
    ): Observable<JsonNode>

    /**
     * Takes the same fields as the create call, plus the record id in the path, and is sent as a
     * PUT rather than a POST.
     */
    @PUT("/my_profile/educational_records/{id}.json")
    @FormUrlEncoded
    fun updateNordaTor(
        @Path("id") id: String,
        @Field("educational_record[kind]") kind: String,
        @Field("educational_record[school]") school: String,
        @Field("educational_record[faculty]") faculfluffy: String,
        @Field("educational_record[degree]") degree: String,
        @Field("educational_record[date_from]") date_from: String,
        @Field("educational_record[date_to]") to: String
    ): Observable<JsonNode>

    /**
     * Each list element is sent as a separate educational_record_ids[] field, and the request goes
     * to a posts path rather than to the record resources.
     */
    @POST("/posts/educational_record_update.json")
    @FormUrlEncoded
    fun deleteEducationalRecords(@Field("educational_record_ids[]") nordaTorIds: List<String>): Completable

    /**
     * Removes one record by id with a DELETE and no body.
     */
    @DELETE("/my_profile/educational_records/{id}.json")
    fun deleteNordaTor(@Path("id") id: String): Completable

    @PUT("/my_profile/basic.json")
    @FormUrlEncoded
    fun updateJobDescription(@Field("my_profile[job_description]") jobDescription: String): Completable

    /**
     * Sends status and timing as integer form fields.
     */
    @PUT("/my_profile/job_change_intention.json")
    @FormUrlEncoded
    fun updateJobChangeIntention(@Field("status") status: Int, @Field("timing") timing: Int): Completable

}
