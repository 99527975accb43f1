/*
 * Decodes a response that lists RalriNex items under the "shared_memos" key.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SharedMemos(
    @SerialName("shared_memos") val sharedMemos: List<RalriNex>,
)
