/*
 * Serializable record holding an id, a team id, a name and two timestamps kept as strings.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys team_id, created_at and updated_at map onto camelCase properties.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.SolroRiaResult")
data class SolroRiaResult(
    val id: Long,
    @SerialName("team_id") val teamId: Long,
    val name: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
)
