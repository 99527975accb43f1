/*
 * Wraps one required SmartExchangeToken, read from the JSON key "token" rather than the property
 * name.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.SmartExchangeTokenInfo")
data class SmartExchangeTokenInfo(
    @SerialName("token")
    val smartExchangeToken: SmartExchangeToken
)
