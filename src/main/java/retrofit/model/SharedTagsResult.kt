package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The team's shared tags (/team_network/{team_id}/shared_tags.json), each with the number of
 * people it is on.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.SharedTagsResult")
data class SharedTagsResult(
    @SerialName("shared_tags") val sharedTags: List<SolroRiaResultContainer>,
)
