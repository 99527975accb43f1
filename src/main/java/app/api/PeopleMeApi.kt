/*
 * Declares Retrofit endpoints under the literal /people/me path. They post activities, link, list
 * and remove social accounts, and read login and company data; a card update request addressed by
 * person id is also declared here. Two addSocialAccount overloads post to the same URL with
 * different form field sets. Kotlin picks one by argument types: (String, String, Int, String?)
 * versus (Int, String, String, String).
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.util4.JsonRequestBody
import retrofit.model.SocialAccounts
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The nullable nikkei_id_version field is left out of the form when null. requestCardUpdate sends
 * the same request as PeopleApi.requestCardUpdate with its parameters in swapped order. Retrofit
 * binds by annotation, so the order only changes how callers pass the arguments.
 */
interface PeopleMeApi {

    // アクティビティ送信／/people/me/activities.json
    @POST("/people/me/activities.json")
    fun createActivity(
        @Body body: JsonRequestBody,
    ): Completable

    // SNS連携／/people/me/social_accounts.json
    @FormUrlEncoded
    @POST("/people/me/social_accounts.json")
    fun addSocialAccount(
        @Field("type") type: String,
        @Field("code") code: String,
        @Field("social_account[provider]") provider: Int,
        @Field("nikkei_id_version") nihongoVersion: String?,
    ): Observable<JsonNode>

    // SNS連携 (Google: the address and the tokens Google granted)／/people/me/social_accounts.json
    @FormUrlEncoded
    @POST("/people/me/social_accounts.json")
    fun addSocialAccount(
        @Field("social_account[provider]") provider: Int,
        @Field("social_account[address]") address: String,
        @Field("social_account[access_token]") accessToken: String,
        @Field("social_account[refresh_token]") refreshToken: String,
    ): Observable<JsonNode>

    // SNS連携解除／/people/me/social_accounts/{socialId}.json
    @DELETE("/people/me/social_accounts/{socialId}.json")
    fun deleteSocialAccount(
        @Path("socialId") socialId: Long,
    ): Completable

    // SNSアカウント一覧取得／/people/me/social_accounts.json
    @GET("/people/me/social_accounts.json")
    fun getSocialAccounts(): Observable<JsonNode>

    // ログイン情報取得/people/me/social_accounts/eight_login.json
    @GET("/people/me/social_accounts/eight_login.json")
    suspend fun getEightLogin(): SocialAccounts

    // 会社間関係性取得/people/me/companies/{companyId}/relations.json
    @GET("/people/me/companies/{companyId}/relations.json")
    fun getCompanyRelations(
        @Path("companyId") companyId: String,
    ): Observable<JsonNode>

    // 自社のコネクション一覧を取得／/people/me/company/connections.json
    @GET("/people/me/company/connections.json")
    fun getCompanyConnections(): Observable<JsonNode>

    // プロフィール情報更新通知／people/{person_id}/card_update_request.json
    @FormUrlEncoded
    @PUT("/people/{person_id}/card_update_request.json")
    fun requestCardUpdate(
        @Field("request_update_kind") kind: Int,
        @Path("person_id") personId: String,
    ): Completable
}
