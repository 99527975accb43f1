/*
 * Decodes a response that wraps a single user object under the "eight_user" key.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetEightUserResponse(
    @SerialName("eight_user") val user: EightUser,
) {
    /**
     * Both ids are decoded as Long, and premium as an Int.
     */
    @Serializable
    data class EightUser(
        @SerialName("id") val id: Long,
        @SerialName("person_id") val personId: Long,
        @SerialName("premium") val premium: Int,
    )
}
