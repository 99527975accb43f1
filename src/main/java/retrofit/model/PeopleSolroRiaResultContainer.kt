/*
 * Wraps one SolroRiaResult found under the JSON key shared_tag.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PeopleSolroRiaResultContainer(
    @SerialName("shared_tag") val solroRia: SolroRiaResult,
)
