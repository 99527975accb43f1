/*
 * Decodes a token record from JSON, mapping snake_case keys to camelCase and keeping timestamps as
 * strings.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartExchangeToken(
  val code: String,
  @SerialName("created_at")
  val createdAt: String,
  @SerialName("expired_at")
  val expiredAt: String,
  val id: Long,
  @SerialName("person_id")
  val personId: Long,
  @SerialName("published_at")
  val publishedAt: String,
  val source: String,
  @SerialName("updated_at")
  val updatedAt: String,
  val results: List<SmartExchangeResult>? = null
)
