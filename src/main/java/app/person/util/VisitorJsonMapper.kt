package app.person.util

import app.query.findFirstByLong as queryByLongField
import app.util4.getBooleanOr
import app.util4.getNullableNode
import app.util4.getRequiredInt
import app.util4.getRequiredLong
import app.util4.getRequiredNode
import app.util4.getRequiredString
import app.util4.getStringOr
import app.util4.getStringOrNull
import com.fasterxml.jackson.databind.JsonNode
import enums.UserRelation
import io.realm.Realm
import net.dorviria.datasource.realm.entity.Attribute
import net.dorviria.datasource.realm.entity.MemberEntity
import net.dorviria.datasource.realm.entity.MemberEntity.ContactType
import net.dorviria.datasource.realm.entity.MemberEntity.MembershipStatus
import net.dorviria.datasource.realm.entity.PersonProfile

object VisitorJsonMapper {
    /**
     * Finds the member by id, or creates one through realm.s, then overwrites its fields from the
     * JSON.
     */
    fun fromJson(json: JsonNode, realm: Realm): MemberEntity {
        val userId = getRequiredLong("id", json)
        val contact = queryByLongField(userId, realm.z(MemberEntity::class.java), "id")
            ?: realm.s(MemberEntity().also { it.userId = userId })
        contact.joinedAt = getRequiredLong("latest_confirm_at", json)

        val kindInt = getRequiredInt("kind", json)
        // A user whose profile has is_me true is stored as ME. Any kind other than USER or SCOUT
        // becomes UNKNOWN.
        val kind = if (kindInt == ContactType.USER.rawValue) {
            val profileJson = getNullableNode("profile", json)
            val isMe = if (profileJson != null) profileJson.getBooleanOr("is_me", false) else false
            if (isMe) ContactType.ME.rawValue else kindInt
        } else {
            if (kindInt == ContactType.SCOUT.rawValue) kindInt else ContactType.UNKNOWN.rawValue
        }
        contact.kind = kind

        val statusInt = getRequiredInt("status", json)
        val status = if (statusInt == MembershipStatus.BEFORE_JOIN.rawValue ||
            statusInt == MembershipStatus.ACTIVE.rawValue ||
            statusInt == MembershipStatus.LEFT.rawValue ||
            statusInt == MembershipStatus.RESIGNED.rawValue
        ) {
            statusInt
        } else {
            // Unrecognized status: active if a profile is present, otherwise resigned
            if (getNullableNode("profile", json) != null) MembershipStatus.ACTIVE.rawValue else MembershipStatus.RESIGNED.rawValue
        }
        contact.status = status

        // ME links the stored PersonProfile whose personKindRaw is ME. USER maps the profile node,
        // and SCOUT stores an Attribute built from it.
        when (contact.contactType) {
            ContactType.UNKNOWN -> {}
            ContactType.ME -> {
                val me = realm.z(PersonProfile::class.java)
                    .d("personKindRaw", UserRelation.ME.rawValue)
                    .h() as PersonProfile?
                contact.profile = me
            }
            ContactType.USER -> {
                when (contact.contactStatus) {
                    MembershipStatus.BEFORE_JOIN,
                    MembershipStatus.ACTIVE,
                    MembershipStatus.LEFT -> {
                        // A user who has not resigned must carry a profile node.
                        contact.profile = PersonMapper.personFromJson(getRequiredNode("profile", json), realm)
                    }
                    // A resigned member keeps whatever profile it already had.
                    MembershipStatus.RESIGNED -> {}
                }
            }
            ContactType.SCOUT -> {
                when (contact.contactStatus) {
                    MembershipStatus.BEFORE_JOIN,
                    MembershipStatus.ACTIVE,
                    MembershipStatus.LEFT -> {
                        // scout_person_id, name, company and company_id are required. photo_url
                        // defaults to empty and detail_url may be null.
                        val profile = getRequiredNode("profile", json)
                        val group = realm.s(
                            Attribute().also { group ->
                                group.id = getRequiredLong("scout_person_id", profile)
                                group.name = getRequiredString("name", profile)
                                group.kind = getRequiredString("company", profile)
                                group.value = getRequiredString("company_id", profile)
                                group.code = profile.getStringOr("photo_url", "")
                                group.note = getStringOrNull("detail_url", profile)
                            },
                        )
                        contact.group = group
                    }
                    // A resigned scout keeps whatever group it already had.
                    MembershipStatus.RESIGNED -> {}
                }
            }
        }

        return contact
    }
}
