/*
 * Decodes a JSON flag telling whether a mail address is used.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckMailAddressResult(
  @SerialName("is_used")
  val isUsed: Boolean
)
