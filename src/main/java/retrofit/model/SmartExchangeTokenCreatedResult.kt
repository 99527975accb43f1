/*
 * Decodes a created-token reply: profile URL plus the full token, read from key token.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartExchangeTokenCreatedResult(
  @SerialName("profile_url")
  val profileUrl: String,
  @SerialName("token")
  val smartExchangeToken: SmartExchangeToken
)
