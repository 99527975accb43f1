/*
 * Maps a JSON object with three snake_case person ID keys onto Int properties through
 * kotlinx.serialization.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowedPerson(
    @SerialName("following_person_id") val followingPersonId: Int,
    @SerialName("followed_person_id") val followedPersonId: Int,
    @SerialName("substantial_person_id") val substantialPersonId: Int,
)
