/*
 * Models one team network search hit decoded from JSON: the shared person, the latest contacted
 * person, the last contact time as a raw string, and a contacted-person count.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamNetworkSearchResultItem(
    @SerialName("shared_person") val sharedPerson: SharedPerson,
    @SerialName("latest_contacted_person") val latestContactedPerson: LatestContactedPerson,
    @SerialName("latest_contacted_at") val latestContactedAt: String,
    @SerialName("contacted_person_count") val contactedPersonCount: Int,
) {
    /**
     * Only personId and kind are non-null; each other field accepts JSON null.
     */
    @Serializable
    data class SharedPerson(
        @SerialName("person_id") val personId: Long,
        val kind: Int,
        val linked: Int?,
        val company: String?,
        val department: String?,
        val title: String?,
        val name: String?,
        @SerialName("photo_url") val photoUrl: String?,
    ) {
        companion object
    }

    /**
     * Carries just a nullable name for the most recently contacted person.
     */
    @Serializable
    data class LatestContactedPerson(
        val name: String?,
    ) {
        companion object
    }

    companion object
}
