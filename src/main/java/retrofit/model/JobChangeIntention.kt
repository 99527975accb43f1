/*
 * Serializable wire model for a job change intention, where @SerialName maps the snake_case JSON
 * keys person_id and updated_at onto camelCase properties.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.JobChangeIntention")
public data class JobChangeIntention(
    public val id: Long,
    @SerialName("person_id") public val personId: Long,
    public val status: Int,
    public val timing: Int,
    @SerialName("updated_at") public val updatedAt: String
)
