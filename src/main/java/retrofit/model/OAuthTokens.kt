/*
 * Holds an access and refresh token pair decoded by kotlinx.serialization from snake_case JSON
 * keys.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OAuthTokens(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
) {
    companion object
}
