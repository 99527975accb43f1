/*
 * Holds one contract record decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamps and run dates stay raw strings, and kind, status and latest stay raw integers; only
 * runFrom, runTo, summary and subscriptionId accept null.
 */
@Serializable
data class ContractStatus(
    @SerialName("id") val id: Long,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("person_id") val personId: Long,
    @SerialName("run_from") val runFrom: String?,
    @SerialName("run_to") val runTo: String?,
    @SerialName("kind") val kind: Int,
    @SerialName("status") val status: Int,
    @SerialName("latest") val latest: Int,
    @SerialName("summary") val summary: String?,
    @SerialName("product_name") val productName: String,
    @SerialName("subscription_id") val subscriptionId: String?,
)
