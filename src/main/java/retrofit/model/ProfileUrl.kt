/*
 * Pairs an identifier string with an Int named manually; neither property renames its key.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.ProfileUrl")
data class ProfileUrl(
  val identifier: String,
  val manually: Int,
)
