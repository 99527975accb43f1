/*
 * Tag calls: the suspend reads return typed responses, while create, rename, delete and membership
 * changes use Rx types.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit.model.GetTagResponse
import retrofit.model.GetTaggedPeopleResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TagApi {

    @GET("/tags/{tag_id}.json")
    suspend fun getTag(@Path("tag_id") tagId: Long): GetTagResponse

    @DELETE("/tags/{tag_id}.json")
    fun deleteTag(@Path("tag_id") tagId: Long): Completable

    @GET("/tags/{tag_id}/tagged_people.json")
    suspend fun getTaggedPeople(@Path("tag_id") tagId: Long): GetTaggedPeopleResponse

    /**
     * person_ids is sent as one string field, so the caller joins multiple ids into it.
     */
    @FormUrlEncoded
    @POST("/tags/{tag_id}/tagged_people.json")
    fun addTaggedPeople(@Path("tag_id") tagId: Long, @Field("person_ids") ids: String): Completable

    /**
     * DELETE carries no form body here, so the same person_ids string goes in the query.
     */
    @DELETE("/tags/{tag_id}/tagged_people.json")
    fun removeTaggedPeople(@Path("tag_id") tagId: Long, @Query("person_ids") ids: String): Completable

    @FormUrlEncoded
    @PUT("/tags/{tag_id}.json")
    fun renameTag(@Path("tag_id") tagId: Long, @Field("tag[tag_name]") name: String): Completable

    /**
     * Only creation returns JSON, emitted once as a Single, while the other writes emit just
     * completion.
     */
    @FormUrlEncoded
    @POST("/tags.json")
    fun createTag(@Field("tag[tag_name]") name: String): Single<JsonNode>
}
