/*
 * Describes one person record decoded from JSON. The record has nested company and follow objects,
 * and several numeric status flags. Only personId is non-nullable; every other property may hold
 * null.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable properties have no defaults, so their keys must still appear unless the Json
 * instance is set with explicitNulls = false. The flag-like values such as linked, followed and
 * isMe are Int?, so JSON true or false there would fail to decode. CompanyId and FollowedPerson
 * need serializers of their own.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.Person")
data class Person(
        @SerialName("person_id")
        val personId: Long,

        @SerialName("eight_user_id")
        val eightUserId: Long?,

        val kind: Int?,

        @SerialName("photo_url")
        val photoUrl: String?,

        @SerialName("detail_url")
        val detailUrl: String?,

        val name: String?,

        @SerialName("full_front_name")
        val fullFrontName: String?,

        val company: String?,

        @SerialName("front_company_name")
        val frontCompanyName: String?,

        @SerialName("company_id")
        val companyId: CompanyId?,

        val department: String?,

        @SerialName("front_department")
        val frontDepartment: String?,

        val title: String?,

        @SerialName("front_title")
        val frontTitle: String?,

        val linked: Int?,

        val followed: Int?,

        @SerialName("followed_person")
        val followedPerson: FollowedPerson?,

        @SerialName("request_accept_type")
        val requestAcceptType: Int?,

        @SerialName("is_me")
        val isMe: Int?,

        @SerialName("job_description")
        val jobDescription: String?,

        @SerialName("link_request")
        val linkRequest: Int?,

        @SerialName("feed_followed")
        val feedFollowed: Int?
)
