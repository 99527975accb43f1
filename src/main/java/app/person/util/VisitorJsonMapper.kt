/*
 * Turns one visitor JSON node into a stored MemberEntity, reusing an existing entry found by
 * user_id. It normalises the raw kind and status to known values, then branches on the resulting
 * contact type and status to attach either the local user's profile, a mapped person or a scout
 * Attribute. It writes through copyToRealmOrUpdate, so it must run inside a Realm write
 * transaction.
 */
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
import net.dorviria.datasource.realm.entity.MemberEntity.SourceType as ContactType
import net.dorviria.datasource.realm.entity.MemberEntity.MembershipStatus
import net.dorviria.datasource.realm.entity.PersonProfile

object VisitorJsonMapper {
    fun fromJson(json: JsonNode, realm: Realm): MemberEntity {
        val userId = json.getRequiredLong("id")
        // A new member is persisted immediately with only userId set, so later field assignments
        // go to a managed object.
        val contact = queryByLongField(userId, realm.where(MemberEntity::class.java), "user_id")
            ?: realm.copyToRealmOrUpdate(MemberEntity().also { it.userId = userId })
        contact.joinedAt = json.getRequiredLong("latest_confirm_at")

        val kindInt = json.getRequiredInt("kind")
        // A USER whose profile has is_me true becomes ME; for example a kind equal to USER's raw
        // value with profile {"is_me": true} is stored as ME. SCOUT is kept, and any other kind
        // becomes UNKNOWN.
        val kind = if (kindInt == ContactType.USER.getRawValue()) {
            val profileJson = json.getNullableNode("profile")
            val isMe = if (profileJson != null) profileJson.getBooleanOr("is_me", false) else false
            if (isMe) ContactType.ME.getRawValue() else kindInt
        } else {
            if (kindInt == ContactType.SCOUT.getRawValue()) kindInt else ContactType.UNKNOWN.getRawValue()
        }
        contact.setRouteKind(kind)

        val statusInt = json.getRequiredInt("status")
        // The four known statuses pass through unchanged.
        val status = if (statusInt == MembershipStatus.BEFORE_JOIN.getRawValue() ||
            statusInt == MembershipStatus.ACTIVE.getRawValue() ||
            statusInt == MembershipStatus.LEFT.getRawValue() ||
            statusInt == MembershipStatus.RESIGNED.getRawValue()
        ) {
            statusInt
        } else {
            // Unrecognized status: active if a profile is present, otherwise resigned
            if (json.getNullableNode("profile") != null) MembershipStatus.ACTIVE.getRawValue() else MembershipStatus.RESIGNED.getRawValue()
        }
        contact.setActionKind(status)

        when (contact.getContactType()) {
            ContactType.UNKNOWN -> {}
            ContactType.ME -> {
                // ME links to the stored PersonProfile whose personKindRaw is ME; if none exists,
                // person becomes null.
                val me = realm.where(PersonProfile::class.java)
                    .equalTo("personKindRaw", UserRelation.ME.rawValue)
                    .findFirst()
                contact.person = me
            }
            ContactType.USER -> {
                when (contact.getContactStatus()) {
                    MembershipStatus.BEFORE_JOIN,
                    MembershipStatus.ACTIVE,
                    MembershipStatus.LEFT -> {
                        contact.person = PersonMapper.personFromJson(json.getRequiredNode("profile"), realm)
                    }
                    // For RESIGNED members person is left untouched, so a reused entry keeps
                    // whatever person it held before.
                    MembershipStatus.RESIGNED -> {}
                }
            }
            ContactType.SCOUT -> {
                when (contact.getContactStatus()) {
                    MembershipStatus.BEFORE_JOIN,
                    MembershipStatus.ACTIVE,
                    MembershipStatus.LEFT -> {
                        val profile = json.getRequiredNode("profile")
                        // The scout's company data is stored as a separate Attribute keyed by
                        // scout_person_id, overwriting any earlier copy with the same id.
                        val group = realm.copyToRealmOrUpdate(
                            Attribute().also { group ->
                                group.id = profile.getRequiredLong("scout_person_id")
                                group.name = profile.getRequiredString("name")
                                group.kind = profile.getRequiredString("company")
                                group.value = profile.getRequiredString("company_id")
                                group.code = profile.getStringOr("photo_url", "")
                                group.note = profile.getStringOrNull("detail_url")
                            },
                        )
                        contact.scout = group
                    }
                    // As with users, a resigned scout keeps any previously stored scout.
                    MembershipStatus.RESIGNED -> {}
                }
            }
        }

        return contact
    }
}
