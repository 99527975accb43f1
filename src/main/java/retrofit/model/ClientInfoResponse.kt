/*
 * Holds a client's id, name and agreed flag, decoded by kotlinx.serialization from snake_case JSON
 * keys.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.ClientInfoResponse")
data class ClientInfoResponse(
    @SerialName("client_id")
    val clientId: String,

    @SerialName("client_name")
    val clientName: String,

    @SerialName("agreed")
    val agreed: Boolean,
)
