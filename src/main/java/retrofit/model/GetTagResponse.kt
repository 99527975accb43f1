/*
 * Models a kotlinx.serialization payload that wraps one Tag under the JSON key tag, with
 * snake_case JSON fields mapped to camelCase properties.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This SerialName sets the class's serial name, not a JSON key. The timestamps are kept as raw
 * strings and are not parsed.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.GetTagResponse")
class GetTagResponse(
    val tag: Tag
) {
    /**
     * Keys here are tag_name and person_id, unlike SolroRiaResult.
     */
    @Serializable
    @SerialName("net.dorviria.net.retrofit.model.GetTagResponse.Tag")
    data class Tag(
        val id: Long,
        @SerialName("created_at")
        val createdAt: String,
        @SerialName("updated_at")
        val updatedAt: String,
        @SerialName("person_id")
        val personId: Long,
        @SerialName("tag_name")
        val tagName: String,
    )
}
