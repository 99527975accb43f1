/*
 * Wraps one required device_id string for kotlinx.serialization, with its snake_case key set by
 * @SerialName.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.PostDeviceVerificationsParameter")
data class PostDeviceVerificationsParameter(
  @SerialName("device_id")
  val deviceId: String,
)
