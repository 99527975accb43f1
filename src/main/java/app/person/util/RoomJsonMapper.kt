/*
 * Builds or updates a stored ConversationEntity from a room JSON node. It delegates each visitor
 * to VisitorJsonMapper, derives the member list and a person holder from the result, then copies
 * scalar fields and an optional hiring reaction. Every copyToRealmOrUpdate call needs an open
 * Realm write transaction, so fromJson must run inside one.
 */
package app.person.util

import app.query.findFirstByLong as queryByLongField
import app.util4.getLongOrNull
import json.getIntOr
import json.getIntOrNull
import json.getLong
import json.getNullableNode
import json.getRequiredBoolean
import json.getRequiredInt
import json.getRequiredLong
import json.getRequiredNode
import json.getRequiredString
import json.getStringOr
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.EntityMeta
import net.dorviria.datasource.realm.entity.MemberEntity
import net.dorviria.datasource.realm.entity.MemberEntity.MembershipStatus
import net.dorviria.datasource.realm.entity.MessageEntity

object RoomJsonMapper {
    fun fromJson(jsonNode: JsonNode, realm: Realm): ConversationEntity {
        val conversationId = getRequiredLong("id", jsonNode)
        // Reuses the stored conversation with this id when there is one, otherwise creates one
        // with only the id set; the managed copy is what later assignments modify.
        val room = realm.copyToRealmOrUpdate(
            queryByLongField(conversationId, realm.where(ConversationEntity::class.java), "id")
                ?: ConversationEntity().also { it.conversationId = conversationId },
        )

        // The full visitor list is rebuilt on every call, so members missing from the new JSON are
        // dropped from tagItems.
        room.tagItems = RealmList<MemberEntity>().apply {
            addAll(
                getRequiredNode("visitors", jsonNode).map { visitorJson ->
                    VisitorJsonMapper.fromJson(visitorJson, realm)
                }.map { entity -> realm.copyToRealmOrUpdate(entity) },
            )
        }

        // Only BEFORE_JOIN and ACTIVE members go into tags; LEFT and RESIGNED remain in tagItems
        // only.
        room.tags = RealmList<MemberEntity>().apply {
            addAll(
                room.tagItems.filter { entity ->
                    when (entity.getContactStatus()) {
                        MembershipStatus.BEFORE_JOIN, MembershipStatus.ACTIVE -> true
                        MembershipStatus.LEFT, MembershipStatus.RESIGNED -> false
                    }
                },
            )
        }
        // The members screen and the member picker (RoomVisitorsSearchResults, RoomVisitorsStoreFactory) read
        // the persons of these members, the user included, under "ID_CHAT_ROOM_VISITORS/{id}".
        realm.copyToRealmOrUpdate(createPersonHolder("ID_CHAT_ROOM_VISITORS/$conversationId").also { holder ->
            holder.items.addAll(room.tags.mapNotNull { it.person })
        })

        // Passing kind through fromRawValue and back stores the normalised raw value that the enum
        // yields.
        room.priority = ConversationEntity.ConversationType.fromRawValue(getRequiredInt("kind", jsonNode)).rawValue

        room.photoUrl = jsonNode.getStringOr("photo_url", "")
        room.name = jsonNode.getStringOr("name", "")
        room.updatedAt = getLong("latest_post_at", jsonNode)
        // When createdAt is still 0, updatedAt is replaced with the current time and the
        // latest_post_at value read just before is discarded.
        if (room.createdAt == 0L) room.updatedAt = System.currentTimeMillis()

        room.email = jsonNode.getStringOr("latest_message", "")
        room.total = jsonNode.getIntOr("latest_message_kind", 0)
        // The content type defaults to TEXT's raw value when absent and is normalised through
        // fromRawValue before storing.
        room.level = MessageEntity.ContentType
            .fromRawValue(
                rawValue = jsonNode.getIntOr(
                    "latest_message_content_type",
                    MessageEntity.ContentType.TEXT.rawValue,
                ),
            ).rawValue

        val ownerVisitorId = jsonNode.getLongOrNull("latest_post_visitor_id")
        // The latest poster is looked up by userId in tagList; a missing id or a non-member gives
        // null.
        room.tag = ownerVisitorId?.let { id -> room.tagList.firstOrNull { it.userId == id } }

        room.active = getRequiredBoolean("is_visible", jsonNode)

        val hiringNode = getNullableNode("hiring_reaction", jsonNode)
        val requirementId = hiringNode?.getLongOrNull("requirement_id")
        // An EntityMeta is built only when hiring_reaction and its requirement_id are both
        // present; otherwise owner is cleared to null.
        val owner = if (hiringNode != null && requirementId != null) {
            EntityMeta().also { entityMeta ->
                entityMeta.localId = requirementId
                entityMeta.rank = getIntOrNull("reaction_kind", hiringNode)
                entityMeta.label = getRequiredString("requirement_published_url", hiringNode)
                entityMeta.enabled = getRequiredBoolean("available", hiringNode)
            }
        } else {
            null
        }
        room.owner = owner?.let { realm.copyToRealmOrUpdate(it) }
        room.count = jsonNode.getIntOr("corporation_room_status", 0)

        return room
    }
}
