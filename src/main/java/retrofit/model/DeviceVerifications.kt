/*
 * Holds a device verification payload decoded from JSON. Each snake_case key is mapped onto a
 * camelCase Kotlin property through @SerialName.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three nullable fields have no default values. Under default Json settings, their keys must
 * still be present in the input, though they may carry null.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.DeviceVerifications")
data class DeviceVerifications(
    @SerialName("verified")
    val verified: Boolean,
    @SerialName("state")
    val state: String,
    @SerialName("code_challenge")
    val codeChallenge: String,
    @SerialName("code_challenge_method")
    val codeChallengeMethod: String,
    @SerialName("callback_url")
    val callbackUrl: String,
    @SerialName("response_type")
    val responseType: String,
    @SerialName("return_url")
    val returnUrl: String?,
    @SerialName("pin")
    val pin: String?,
    @SerialName("pin_expired_in_seconds")
    val pinExpiredInSeconds: Int?
)
