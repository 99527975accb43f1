/*
 * Decoded JSON career summary: text content plus optional snake_case creation and update
 * timestamps.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CareerSummary(
  val content: String,
  @SerialName("created_at")
  val createdAt: String?,
  @SerialName("updated_at")
  val updatedAt: String?
)
