/*
 * Bundles the latest contract for each source from one JSON response, with each entry decoded as a
 * ContractStatus.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any of the four may be null; premium_ticket_contract maps to ticketContract.
 */
@Serializable
data class ContractsLatestResponse(
    @SerialName("google_contract") val googleContract: ContractStatus?,
    @SerialName("apple_contract") val appleContract: ContractStatus?,
    @SerialName("premium_ticket_contract") val ticketContract: ContractStatus?,
    @SerialName("subscribed_contract") val subscribedContract: ContractStatus?,
)
