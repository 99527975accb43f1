/*
 * Reads the latest contract and submits Google purchase data together with its signature.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit.model.ContractsLatestResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ContractApi {

    /**
     * Shares its path with fetchLatestContractOnce but emits an untyped tree.
     */
    @GET("/contract/contracts/latest.json")
    @Deprecated("")
    fun fetchLatestContract(): Single<JsonNode>

    /**
     * As a suspend function, it lets the converter parse the reply directly into
     * ContractsLatestResponse.
     */
    @GET("/contract/contracts/latest.json")
    suspend fun fetchLatestContractOnce(): ContractsLatestResponse

    @POST("/contract/google_contracts.json")
    @FormUrlEncoded
    fun submitGoogleContract(
        @Field("purchase_data") purchaseData: String,
        @Field("signature") signature: String,
    ): Single<JsonNode>
}
