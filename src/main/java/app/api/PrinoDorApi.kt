/*
 * Suspend Retrofit calls for a digital card login flow: fetching client info, looking up and
 * creating device verifications per client id, and creating an authorization. Responses are parsed
 * into typed models.
 */
package app.api

import retrofit.model.ClientInfoResponse
import retrofit.model.CreateAuthParameter2
import retrofit.model.CreateAuthResponse
import retrofit.model.DeviceVerifications
import retrofit.model.PostDeviceVerificationsParameter
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface PrinoDorApi {

    @GET("/digital_card_login/clients/{client_id}/info")
    suspend fun getClientInfo(
        @Path("client_id") clientId: String
    ): ClientInfoResponse

    /**
     * client_id goes in the path and device_id in the query string.
     */
    @GET("/digital_card_login/clients/{client_id}/device_verifications")
    suspend fun getDeviceVerification(
        @Path("client_id") clientId: String,
        @Query("device_id") deviceId: String,
    ): DeviceVerifications

    /**
     * With no return type the response body is discarded, and only success or an exception reaches
     * the caller.
     */
    @POST("/digital_card_login/clients/{client_id}/device_verifications")
    suspend fun createDeviceVerification(
        @Path("client_id") clientId: String,
        @Body parameter: PostDeviceVerificationsParameter,
    )

    @POST("/digital_card_login/oauth/authorizations")
    suspend fun createAuthorization(
        @Body parameter: CreateAuthParameter2,
    ): CreateAuthResponse
}
