/*
 * Both methods post form fields to the same token endpoint, and the fields passed in select the
 * grant. refreshToken is a suspend call whose response is parsed into OAuthTokens, while login
 * returns the raw JSON response through a Single.
 */
package app.api

import retrofit.model.OAuthTokens
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuthService {

    @POST("/oauth/token.json")
    @FormUrlEncoded
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String
    ): OAuthTokens

    @FormUrlEncoded
    @POST("/oauth/token.json")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("otp") otp: String?,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String
    ): Single<JsonNode>
}
