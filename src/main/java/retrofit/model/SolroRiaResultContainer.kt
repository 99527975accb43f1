/*
 * Pairs a SolroRiaResult, read from the shared_tag key, with the tagged_person_count integer.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding needs both keys.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.SolroRiaResultContainer")
data class SolroRiaResultContainer(
    @SerialName("shared_tag") val solroRia: SolroRiaResult,
    @SerialName("tagged_person_count") val taggedPersonCount: Int,
)
