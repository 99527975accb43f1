/*
 * Holds a person's profile as decoded from JSON by kotlinx.serialization, with each snake_case key
 * bound to a property through @SerialName. Only personId is non-nullable; every other field is
 * nullable so the payload can send null for it. No property has a default value, so under the
 * library's default Json settings each key must still be present in the input even when its value
 * is null. Nested objects and lists are decoded by their own types' serializers. The elements of
 * educationalRecords are the exception: each one is decoded by the explicitly named
 * NordaTorContainerSerializer rather than a generated serializer.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.Profile")
data class Profile(
    @SerialName("person_id")
    val personId: Long,

    @SerialName("photo_url")
    val photoUrl: String?,
    @SerialName("profile_url")
    val profileUrl: ProfileUrl?,

    @SerialName("name")
    val name: String?,
    @SerialName("full_name")
    val fullName: String?,
    @SerialName("full_name_reading")
    val fullNameReading: String?,

    @SerialName("company_id")
    val companyId: CompanyId?,

    @SerialName("company")
    val company: String?,
    @SerialName("company_name")
    val companyName: String?,
    @SerialName("company_name_reading")
    val companyNameReading: String?,

    @SerialName("department")
    val department: String?,

    @SerialName("title")
    val title: String?,

    @SerialName("email")
    val email: String?,

    @SerialName("source")
    val source: Int?,

    @SerialName("company_phone_number")
    val companyPhoneNumber: String?,

    // 会社FAX番号
    @SerialName("company_fax_number")
    val companyFaxNumber: String?,

    // 部署番号
    @SerialName("department_number")
    val departmentNumber: String?,

    // 直通番号
    @SerialName("direct_line_number")
    val directLineNumber: String?,

    @SerialName("mobile_phone_number")
    val mobilePhoneNumber: String?,

    @SerialName("postal_code")
    val postalCode: String?,
    @SerialName("address")
    val address: String?,

    @SerialName("url")
    val url: String?,

    @SerialName("entry_status")
    val entryStatus: Int?,

    @SerialName("careers")
    val careers: List<CareerContainer>?,

    @SerialName("current_jobs")
    val currentJobs: List<Career>?,

    @SerialName("job_description")
    val jobDescription: String?,

    @SerialName("career_summary")
    val careerSummary: CareerSummary?,

    @SerialName("educational_records")
    val educationalRecords: List<@Serializable(with = NordaTorContainer.NordaTorContainerSerializer::class) NordaTorContainer>?,

    @SerialName("links")
    val links: List<LinkContainer>?,
    @SerialName("birthday")
    val birthday: String?,
    @SerialName("gender")
    val gender: Int?,

    @SerialName("job_change_intention")
    val jobChangeIntention: JobChangeIntention?,

    @SerialName("is_public")
    val isPublic: Boolean?,

    @SerialName("display_card_conditions")
    val displayCardConditions: List<Int>?,

    // 登録済みメールがあるか
    @SerialName("has_activated_email_ever")
    val hasActivatedEmailEver: Boolean?,
    @SerialName("is_premium")
    val isPremium: Boolean?,

    @SerialName("link_request")
    val linkRequest: Int?,

    @SerialName("link_request_received_message")
    val linkRequestReceivedMessage: String?,
    @SerialName("linked")
    val linked: Boolean?,
    @SerialName("followed")
    val followed: Boolean?,

    @SerialName("followed_person")
    val followedPerson: FollowedPerson?,

    @SerialName("request_accept_type")
    val requestAcceptType: Int?,
    @SerialName("is_me")
    val isMe: Boolean?,
    @SerialName("is_career_image_opened")
    val isCareerImageOpened: Boolean?,

    @SerialName("is_feed_followed")
    val isFeedFollowed: Boolean?,

    @SerialName("is_following_me")
    val isFollowingMe: Boolean?,

    @SerialName("kind")
    val kind: Int?,
    @SerialName("mutual_acquaintance")
    val mutualAcquaintance: MutualAcquaintance?,
    @SerialName("is_friend")
    val isFriend: Boolean?,
    @SerialName("is_invited")
    val isInvited: Boolean?,
    @SerialName("can_delete_my_card")
    val canDeleteMyCard: Boolean?,
    @SerialName("age")
    val age: Int?,
    @SerialName("last_name")
    val lastName: String?,
) {
    // The serialization plugin attaches the generated serializer() to this companion. Being
    // declared, it also gives a receiver for companion extension functions on Profile.
    companion object
}
