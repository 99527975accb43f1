/*
 * Models a response holding one required callback_url string, decoded with kotlinx.serialization.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.CreateAuthResponse")
data class CreateAuthResponse(
  @SerialName("callback_url")
  val callbackUrl: String,
)
