/*
 * Decodes a total count, read from "total_count", and a list of Person entries; either may be
 * null.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.MutualAcquaintance")
data class MutualAcquaintance(
    @SerialName("total_count")
    val totalCount: Int?,
    val people: List<Person>?
)
