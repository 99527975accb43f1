package app.api

import com.fasterxml.jackson.databind.JsonNode
import jc.q_2
import retrofit.model.ContractsLatestResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ContractApi {

    /**
     * This is kept alongside fetchLatestContractOnce, which reads the same endpoint as a typed
     * suspend call.
     */
    @GET("/contract/contracts/latest.json")
    @Deprecated("")
    fun fetchLatestContract(): q_2<JsonNode>

    @GET("/contract/contracts/latest.json")
    suspend fun fetchLatestContractOnce(): ContractsLatestResponse

    /**
     * Both values are form-encoded, so callers pass them as raw strings, unescaped.
     */
    @POST("/contract/google_contracts.json")
    @FormUrlEncoded
    fun submitGoogleContract(
        @Field("purchase_data") purchaseData: String,
        @Field("signature") signature: String,
    ): q_2<JsonNode>
}
