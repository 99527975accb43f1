/*
 * Serializable wire model for an exchange between a publisher and a receiver person, with no
 * defaults, so decoding fails when any key is absent.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The created_at key decodes into the property named createAt, not createdAt.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.SmartExchangeResult")
data class SmartExchangeResult(
    val id: Long,
    @SerialName("created_at") val createAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val status: Int,
    @SerialName("exchanged_at") val exchangedAt: String,
    @SerialName("publisher_person_id") val publisherPersonId: Long,
    @SerialName("receiver_person_id") val receiverPersonId: Long,
    val property: String,
    @SerialName("token_id") val tokenId: Long
)
