/*
 * kotlinx.serialization models for a tag-list response: a "tags" array in which each element wraps
 * a "tag" object.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.GetTagsResponse")
data class GetTagsResponse(
    @SerialName("tags") val tagHolders: List<TagHolder>,
) {
    /**
     * Each TagHolder matches one wrapper object that holds a single "tag" field.
     */
    @Serializable
    @SerialName("net.dorviria.net.retrofit.model.GetTagsResponse.TagHolder")
    data class TagHolder(
        @SerialName("tag") val tag: Tag
    )

    /**
     * Timestamps stay as raw strings, and no date parsing happens here.
     */
    @Serializable
    @SerialName("net.dorviria.net.retrofit.model.GetTagsResponse.Tag")
    data class Tag(
        @SerialName("id") val id: Long,
        @SerialName("created_at") val createdAt: String,
        @SerialName("updated_at") val updatedAt: String,
        @SerialName("person_id") val personId: Long,
        @SerialName("tag_name") val tagName: String,
    )
}
