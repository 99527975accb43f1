/*
 * Covers posts and their comments, likes and advisories, keyed by string post and comment ids in
 * the path, plus a tag candidate lookup. Creation takes a multipart body, while edits, comments
 * and advisories are form-encoded.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface PostApi {
    @GET("/posts/{post_id}.json")
    fun getPost(@Path("post_id") postId: String): Observable<JsonNode>

    @POST("/posts.json")
    fun createPost(@Body body: MultipartBody): Observable<JsonNode>

    @DELETE("/posts/{post_id}.json")
    fun deletePost(@Path("post_id") postId: String): Completable

    @FormUrlEncoded
    @PUT("/posts/{post_id}.json")
    fun updatePost(
        @Path("post_id") postId: String,
        @Field("message") message: String,
        @FieldMap params: @JvmSuppressWildcards ReadOnlyStringMap
    ): Observable<JsonNode>

    @FormUrlEncoded
    @PUT("/posts/{post_id}/publicity.json")
    fun updatePostPublicity(@Path("post_id") postId: String, @Field("publicity") publicity: Int): Completable

    /**
     * kind is sent as an integer as given; comment advisories send the same field.
     */
    @FormUrlEncoded
    @POST("/posts/{post_id}/advisories.json")
    fun createPostAdvisory(@Path("post_id") postId: String, @Field("kind") kind: Int): Completable

    @FormUrlEncoded
    @POST("/posts/{post_id}/comments/{comment_id}/advisories.json")
    fun createCommentAdvisory(
        @Path("post_id") postId: String,
        @Path("comment_id") commentId: String,
        @Field("kind") kind: Int
    ): Completable

    /**
     * Listing, creating and deleting likes share one path and differ only in HTTP method.
     */
    @GET("/posts/{post_id}/likes.json")
    fun listPostLikes(@Path("post_id") postId: String): Observable<JsonNode>

    @POST("/posts/{post_id}/likes.json")
    fun createPostLike(@Path("post_id") postId: String): Completable

    @DELETE("/posts/{post_id}/likes.json")
    fun deletePostLike(@Path("post_id") postId: String): Completable

    @GET("/posts/{post_id}/comments.json")
    fun listComments(@Path("post_id") postId: String): Observable<JsonNode>

    /**
     * As in updatePost, extra fields come from params, and the reply JSON is emitted.
     */
    @FormUrlEncoded
    @POST("/posts/{post_id}/comments.json")
    fun createComment(
        @Path("post_id") postId: String,
        @Field("message") message: String,
        @FieldMap params: @JvmSuppressWildcards ReadOnlyStringMap
    ): Observable<JsonNode>

    @DELETE("/posts/{post_id}/comments/{comment_id}.json")
    fun deleteComment(@Path("post_id") postId: String, @Path("comment_id") commentId: String): Completable

    /**
     * Despite the list name this is a form POST, and its path sits outside the posts prefix.
     */
    @FormUrlEncoded
    @POST("/tag_candidate/companies.json")
    fun listTagCandidateCompanies(@Field("target_url") targetUrl: String): Single<JsonNode>
}
