/*
 * Carries two URL strings, for a QR code and a virtual card, decoded from snake_case JSON keys.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.MyVirtualCard")
data class MyVirtualCard(
    @SerialName("qr_code_url")
    val qrCodeUrl: String,

    @SerialName("virtual_card_url")
    val virtualCardUrl: String,
)
