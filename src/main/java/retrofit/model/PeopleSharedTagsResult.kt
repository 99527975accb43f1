/*
 * Decodes shared tag entries, each inside a container, plus the list of tagged_shared_tag_ids as
 * taggedSolroRiaIds.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PeopleSharedTagsResult(
    @SerialName("shared_tags") val sharedTags: List<PeopleSolroRiaResultContainer>,
    @SerialName("tagged_shared_tag_ids") val taggedSolroRiaIds: List<Long>,
)
