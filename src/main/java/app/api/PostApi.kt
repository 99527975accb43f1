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

interface PostApi {
    @GET("/posts/{post_id}.json")
    fun getPost(@Path("post_id") postId: String): jc.l_2<JsonNode>

    @POST("/posts.json")
    fun createPost(@Body body: MultipartBody): jc.l_2<JsonNode>

    @DELETE("/posts/{post_id}.json")
    fun deletePost(@Path("post_id") postId: String): jc.b

    @FormUrlEncoded
    @PUT("/posts/{post_id}.json")
    fun updatePost(
        @Path("post_id") postId: String,
        @Field("message") message: String,
        @FieldMap params: @JvmSuppressWildcards ReadOnlyStringMap
    ): jc.l_2<JsonNode>

    @FormUrlEncoded
    @PUT("/posts/{post_id}/publicity.json")
    fun updatePostPublicity(@Path("post_id") postId: String, @Field("publicity") publicity: Int): jc.b

    /**
     * Post and comment advisories both send an Int "kind". Only the path differs.
     */
    @FormUrlEncoded
    @POST("/posts/{post_id}/advisories.json")
    fun createPostAdvisory(@Path("post_id") postId: String, @Field("kind") kind: Int): jc.b

    @FormUrlEncoded
    @POST("/posts/{post_id}/comments/{comment_id}/advisories.json")
    fun createCommentAdvisory(
        @Path("post_id") postId: String,
        @Path("comment_id") commentId: String,
        @Field("kind") kind: Int
    ): jc.b

    /**
     * Likes share one path: GET lists them, POST adds one, DELETE removes one.
     */
    @GET("/posts/{post_id}/likes.json")
    fun listPostLikes(@Path("post_id") postId: String): jc.l_2<JsonNode>

    @POST("/posts/{post_id}/likes.json")
    fun createPostLike(@Path("post_id") postId: String): jc.b

    @DELETE("/posts/{post_id}/likes.json")
    fun deletePostLike(@Path("post_id") postId: String): jc.b

    @GET("/posts/{post_id}/comments.json")
    fun listComments(@Path("post_id") postId: String): jc.l_2<JsonNode>

    /**
     * Takes the same message-plus-params form shape as updatePost.
     */
    @FormUrlEncoded
    @POST("/posts/{post_id}/comments.json")
    fun createComment(
        @Path("post_id") postId: String,
        @Field("message") message: String,
        @FieldMap params: @JvmSuppressWildcards ReadOnlyStringMap
    ): jc.l_2<JsonNode>

    @DELETE("/posts/{post_id}/comments/{comment_id}.json")
    fun deleteComment(@Path("post_id") postId: String, @Path("comment_id") commentId: String): jc.b

    /**
     * Targets /tag_candidate rather than /posts, and sends a URL to match against.
     */
    @FormUrlEncoded
    @POST("/tag_candidate/companies.json")
    fun listTagCandidateCompanies(@Field("target_url") targetUrl: String): jc.q_2<JsonNode>
}
