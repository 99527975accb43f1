/*
 * Declares Retrofit endpoints keyed by a person id, plus a few team network, invitation and event
 * list calls. Each method only describes a request: Retrofit fills {…} path segments from @Path
 * arguments and appends @Query values to the URL. Under @FormUrlEncoded, it encodes @Field
 * arguments as form pairs. RxJava methods return a call that runs when subscribed. Suspend methods
 * run the request in the calling coroutine and return the parsed body. Several URLs carry more
 * than one verb; the shared contact path, for example, has GET, POST and DELETE.
 */
package app.api

import androidx.compose.runtime.Stable
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import app.memo.parameter.ReplaceTagsParameter
import app.util4.JsonRequestBody
import retrofit.model.GetEightUserResponse
import retrofit.model.GetTagsResponse
import retrofit.model.PeopleEventsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PeopleApi {

    // 人物タグを取得する/people/{person_id}/tags.json
    @Stable
    @GET("/people/{person_id}/tags.json")
    fun getPersonTags(@Path("person_id") personId: Long): Observable<JsonNode>

    /**
     * Uses the same URL as getPersonTags. This variant suspends and returns one parsed
     * GetTagsResponse, while getPersonTags emits a raw JsonNode through an Observable. With
     * ApiConverterFactory as converter, GetTagsResponse falls to its JsonResponseBodyConverter
     * branch. JsonNode instead goes through JsonNodeConverterFactory, where an empty
     * application/json body becomes {}.
     */
    @GET("/people/{person_id}/tags.json")
    suspend fun fetchPersonTags(@Path("person_id") personId: Long): GetTagsResponse

    // 人物プロフィールページを開く/people/{person_id}/access.json
    @PUT("/people/{person_id}/access.json")
    fun grantAccess(@Path("person_id") personId: Long): Completable

    // ユーザー情報取得/people/{person_id}/eight_user.json
    @GET("/people/{person_id}/eight_user.json")
    suspend fun getEightUser(
        @Path("person_id") personId: Long,
    ): GetEightUserResponse

    // カード取得/人物プロフィール/people/{person_id}/eight_cards.json
    @GET("/people/{person_id}/eight_cards.json")
    fun getEightCards(@Path("person_id") personId: Long): Observable<JsonNode>

    // 人物削除/people/{person_id}.json
    @DELETE("/people/{person_id}.json")
    fun deletePerson(@Path("person_id") personId: Long, @Query("delete_my_card") deleteMyCard: Boolean): Completable

    // 人物へのいいね／people/{person_id}/private_skill_taggings.json
    @PUT("/people/{person_id}/private_skill_taggings.json")
    fun addPrivateGalriLia(@Path("person_id") personId: Long, @Body content: JsonRequestBody): Completable

    // 人物へのいいね削除/people/{person_id}/skill_taggings/{skill_tag_id}.json
    @DELETE("/people/{person_id}/skill_taggings/{skill_tag_id}.json")
    fun deleteGalriLia(
        @Path("person_id") personId: Long,
        @Path("skill_tag_id") id: Long,
    ): Completable

    // 友達カード取得／people/{person_id}/friend_card.json
    @GET("/people/{person_id}/friend_card.json")
    fun getFriendCard(@Path("person_id") personId: Long): Observable<JsonNode>

    /**
     * photoSize goes into the query string, so personId 5 and photoSize 200 request
     * /people/5/photo.json?photo_size=200, with the person id kept in the path.
     */
    @GET("/people/{person_id}/photo.json")
    fun getPhoto(
        @Path("person_id") personId: Long,
        @Query("photo_size") photoSize: Int,
    ): Observable<JsonNode>

    // 交換イベント一覧取得／people/{person_id}/contact_exchange_dates.json
    @GET("/people/{person_id}/contact_exchange_dates.json")
    fun getContactExchangeDates(@Path("person_id") personId: Long): Observable<JsonNode>

    // 交換イベント更新／people/{person_id}/contact_exchange_dates.json
    @FormUrlEncoded
    @PUT("/people/{person_id}/contact_exchange_dates.json")
    fun updateContactExchangeDates(
        @Path("person_id") personId: Long,
        @Field("contact_datetime_from") contactDatetimeFrom: String,
    ): Completable

    // 人物スキルタグ一覧取得／people/{person_id}/skill_taggings.json
    @GET("/people/{person_id}/skill_taggings.json")
    fun getSkillTaggings(@Path("person_id") personId: Long): Single<JsonNode>

    // メモ取得／people/{person_id}/personal_memos.json
    @GET("/people/{person_id}/personal_memos.json")
    fun getMemos(@Path("person_id") personId: Long): Single<JsonNode>

    // メモ作成／people/{person_id}/personal_memos.json
    @POST("/people/{person_id}/personal_memos.json")
    fun createMemo(@Path("person_id") personId: Long, @Body memo: MultipartBody): Observable<JsonNode>

    // メモ更新／people/{person_id}/personal_memos/{memo_id}.json
    @FormUrlEncoded
    @PUT("/people/{person_id}/personal_memos/{memo_id}.json")
    fun updateMemo(
        @Path("person_id") personId: Long,
        @Path("memo_id") memoId: Long,
        @Field("personal_memo[data]") data: String,
    ): Completable

    // メモ削除／people/{person_id}/personal_memos/{memo_id}.json
    @DELETE("/people/{person_id}/personal_memos/{memo_id}.json")
    fun deleteMemo(
        @Path("person_id") personId: Long,
        @Path("memo_id") memoId: Long,
    ): Completable

    // 個人利用／コネクション接続／people/{person_id}/personal_connections/request.json
    @POST("/people/{person_id}/personal_connections/request.json")
    fun createConnectionRequest(
        @Path("person_id") personId: Long,
    ): Observable<JsonNode>

    // 個人利用／コネクション切断／people/{person_id}/personal_connections/request.json
    @DELETE("/people/{person_id}/personal_connections/request.json")
    fun cancelConnectionRequest(
        @Path("person_id") personId: Long,
    ): Completable

    // 個人利用／コネクション理由送信／people/{person_id}/personal_connections/request.json
    @FormUrlEncoded
    @POST("/people/{person_id}/personal_connections/request.json")
    fun sendConnectionRequest(
        @Path("person_id") personId: Long,
        @Field("reason") reason: Int,
        @Field("email") email: String?,
        @Field("recommend[result_id]") recommendResultId: String?,
        @Field("message") message: String?,
    ): Observable<JsonNode>

    // 個人利用／申請を認証／people/{person_id}/personal_connections/accept.json
    @PUT("/people/{person_id}/personal_connections/accept.json")
    fun acceptConnection(
        @Path("person_id") personId: Long,
    ): Completable

    // 個人利用／申請を拒否／people/{person_id}/personal_connections/reject.json
    @PUT("/people/{person_id}/personal_connections/reject.json")
    fun rejectConnection(
        @Path("person_id") personId: Long,
    ): Completable

    // 共有済み名刺を削除／/team_network/{team_id}/people/{person_id}/shared_contact.json
    @DELETE("/team_network/{team_id}/people/{person_id}/shared_contact.json")
    fun deleteSharedContact(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long,
    ): Completable

    // 共有済み名刺を追加／/team_network/{team_id}/people/{person_id}/shared_contact.json
    @POST("/team_network/{team_id}/people/{person_id}/shared_contact.json")
    fun createSharedContact(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long,
    ): Completable


    /**
     * Reads the shared contact that createSharedContact and deleteSharedContact add and remove on
     * the same URL. Single yields exactly one JsonNode or an error. teamId fills the first path
     * segment and personId the second.
     */
    @GET("/team_network/{team_id}/people/{person_id}/shared_contact.json")
    fun getSharedContact(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long,
    ): Single<JsonNode>

    // SNSアカウント一覧取得／/people/{person_id}/social_accounts.json
    @GET("/people/{person_id}/social_accounts.json")
    fun getSocialAccounts(
        @Path("person_id") personId: Long,
    ): Observable<JsonNode>

    // スパム申請／people/{person_id}/spammer_reports.json
    @FormUrlEncoded
    @POST("/people/{person_id}/spammer_reports.json")
    fun reportSpammer(
        @Path("person_id") personId: Long,
        @Field("reason") reason: Int,
    ): Completable

    // 招待／/invitations.json
    @FormUrlEncoded
    @POST("/invitations.json")
    fun createInvitation(
        @Field("person_id") invitedPersonId: Long,
    ): Completable

    // タグの付け外し／/people/{person_id}/tags
    @PUT("/people/{person_id}/tags")
    fun addPersonTags(
        @Path("person_id") personId: Long,
        @Body body: ReplaceTagsParameter,
    ): Single<JsonNode>

    // プロフィール情報更新通知／people/{person_id}/card_update_request.json
    @FormUrlEncoded
    @PUT("/people/{person_id}/card_update_request.json")
    fun requestCardUpdate(
        @Path("person_id") personId: String,
        @Field("request_update_kind") kind: Int,
    ): Completable

    // 人物一覧／people/events.json
    @GET("/people/events.json")
    suspend fun getEvents(
        @Query("datetime") datetime: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): PeopleEventsResponse
}
