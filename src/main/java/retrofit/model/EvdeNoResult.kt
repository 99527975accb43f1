/*
 * Maps a JSON record of a person's card, a nested contacted person and a contacted_at string
 * through snake_case keys.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so under default Json settings their keys must still be
 * present, even if only as null.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.EvdeNoResult")
data class EvdeNoResult(
    @SerialName("person_id")
    val personId: Long,

    @SerialName("card_id")
    val cardId: Long,

    @SerialName("company_name")
    val companyName: String?,

    @SerialName("department")
    val department: String?,

    @SerialName("title")
    val title: String?,

    @SerialName("is_main")
    val isMain: Boolean,

    @SerialName("profile")
    val profile: @Serializable(with = FriendCardProfile.Serializer::class) FriendCardProfile?,

    @SerialName("contacted_person")
    val contactedPerson: ContactedPerson,

    @SerialName("contacted_at")
    val contactedAt: String,
) {
    /**
     * Nested value for the contacted_person key; all three fields are required and non-null.
     */
    @Serializable
    @SerialName("net.dorviria.net.retrofit.model.EvdeNoResult.ContactedPerson")
    data class ContactedPerson(
        @SerialName("person_id")
        val personId: Long,

        @SerialName("name")
        val name: String,

        @SerialName("is_me")
        val isMe: Boolean,
    )
}
