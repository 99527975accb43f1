package app.api

import io.reactivex.rxjava3.core.Completable
import retrofit.model.SmartExchangeTokenCreatedResult
import retrofit.model.SmartExchangeTokenInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SmartExchangeApi {
    @FormUrlEncoded
    @POST("/smart_exchange/tokens.json")
    suspend fun listTokens(
        @Field("source") maxCards:Int
    ): SmartExchangeTokenCreatedResult

    @FormUrlEncoded
    @POST("/smart_exchange/tokens/{token_code}/exchange")
    suspend fun exchangeToken(
        @Path("token_code") token: String,
        @Field("published_at") publishedAt: String,
    ): SmartExchangeTokenInfo


    /** Issues a token for [source] (the token JSON, read by TokenData.fromJson). */
    @FormUrlEncoded
    @POST("/smart_exchange/tokens.json")
    fun issueToken(@Field("source") source: Int): io.reactivex.rxjava3.core.Observable<com.fasterxml.jackson.databind.JsonNode>

    /** One of my tokens with the exchanges made with it ("results"). */
    @GET("/smart_exchange/tokens/{token_code}.json")
    fun getToken(@Path("token_code") token: String): io.reactivex.rxjava3.core.Single<com.fasterxml.jackson.databind.JsonNode>

    /**
     * This method is not a suspend function, so Retrofit needs a registered call adapter that can
     * produce Completable.
     */
    @FormUrlEncoded
    @PUT("/smart_exchange/tokens/{token_code}/revoke.json")
    fun revokeToken(
        @Path("token_code") token: String,
        @Field("published_at") publishedAt: String
    ): Completable
}
