/*
 * Writes a JSON array of messages into Realm and attaches them to a room according to the load
 * option. Each element is upserted by id into a MessageEntity and filled from its fields. The room
 * is then found or created, and its list is replaced, extended at the end or prepended. A page of
 * 50 or more sets HAS_NEXT and a smaller page sets ALL_LOADED. Finally, isActive is cleared on
 * every message in the room.
 */
package app.chat

import com.fasterxml.jackson.databind.JsonNode

import io.realm.Realm
import io.realm.RealmList

import welrinor.NotFoundErrorHandler
import json.getIntOr
import json.getNullableNode
import json.getRequiredInt
import json.getRequiredLong
import json.getRequiredString
import json.getStringOr
import app.person.util.VisitorJsonMapper
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.LabelEntity
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.datasource.realm.entity.RealmStamp
import net.dorviria.domain.chat.RoomId
import app.realm.RealmEntityStore

import kotlin.jvm.functions.Function2

class MergeMessagesAction(
    val json: JsonNode,
    val roomId: RoomId,
    val loadOption: LoadRoomMessagesUseCase.LoadOption,
    val owner: LoadRoomMessagesUseCase,
) : Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(entityStore: RealmEntityStore, realm: Realm) {
        // Results keep the JSON order, which later decides which message counts as first or last
        // in the room list.
        val loadedMessages = json.map {
            val id = getRequiredString("id", it)
            val message = NotFoundErrorHandler.queryByField(realm, MessageEntity::class.java, "id", id).let {
                //存在するメッセージなら更新、そうでなければ新規に作成
                it ?: realm.copyToRealmOrUpdate(MessageEntity().apply {
                    messageId = id
                })
            }
            // kind and content_type round-trip through their enums before storage; a missing
            // content_type falls back to TEXT's raw value.
            message.version = MessageEntity.SenderType.fromRawValue(getRequiredInt("kind", it)).rawValue
            message.count = MessageEntity.ContentType.fromRawValue(it.getIntOr("content_type", MessageEntity.ContentType.TEXT.rawValue)).rawValue
            // A missing body or stamp_code stores an empty string rather than null.
            message.sortKey = it.getStringOr("body", "")
            message.label = it.getStringOr("stamp_code", "")
            message.updatedAt = getRequiredLong("post_at", it)
            // Every merged message is marked RECEIVED, which overwrites any earlier send state on
            // an existing entity with the same id.
            message.revision = MessageEntity.SendState.RECEIVED.rawValue
            // When no visitor node is found, companyInfo becomes null, and ThumbsUpMarker then
            // treats the message as not the user's own.
            message.companyInfo = getNullableNode("visitor", it)?.let { visitor ->
                VisitorJsonMapper.fromJson(visitor, realm)
            }
            // The stamp is read from inside the body node, not from the top level, and is upserted
            // before being linked.
            message.status = getNullableNode("body", it)?.let { body ->
                getNullableNode("stamp", body)?.let { stamp ->
                    realm.copyToRealmOrUpdate(RealmStamp.fromJson(stamp))
                }
            }
            // A fresh list drops previews left over from an earlier merge, so only this response's
            // url_previews remain.
            message.tags = RealmList()
            getNullableNode("url_previews", it)?.map { urlPreview ->
                LabelEntity().apply {
                    // Preview fields map onto the label setters: url to name, title to
                    // description, image_url to color, image_height to position, and image_width
                    // to size.
                    setName(getRequiredString("url", urlPreview))
                    setDescription(getRequiredString("title", urlPreview))
                    setColor(getRequiredString("image_url", urlPreview))
                    setPosition(getRequiredInt("image_height", urlPreview))
                    setSize(getRequiredInt("image_width", urlPreview))
                }.let {
                    message.tags.add(it)
                }
            }
            // This upsert persists the field changes and returns the managed copy collected into
            // loadedMessages.
            realm.copyToRealmOrUpdate(message)
        }.toList()
        // A missing room is created with only its id, so a merge never needs the room to exist
        // beforehand.
        val room = entityStore.findRoomEntity(realm, roomId)
            ?: realm.copyToRealmOrUpdate(ConversationEntity().apply {
                conversationId = roomId.value
            })
        when (loadOption) {
            // REFRESH replaces the whole list; e.g. 50 loaded gives HAS_NEXT, while 49 gives
            // ALL_LOADED.
            LoadRoomMessagesUseCase.LoadOption.REFRESH -> {
                room.skills.apply {
                    clear()
                    addAll(0, loadedMessages)
                }
                if (loadedMessages.size < 50) {
                    room.rank = ConversationEntity.PagingState.ALL_LOADED.rawValue
                } else {
                    room.rank = ConversationEntity.PagingState.HAS_NEXT.rawValue
                }
            }
            LoadRoomMessagesUseCase.LoadOption.FORWARD -> {
                // The stored newest message is the last entry not prefixed SENDING/, so pending
                // local sends never take part in the comparison.
                val realmPooledLatestMessage =
                    room.skills.lastOrNull { !it.messageId.startsWith("SENDING/") }
                if (realmPooledLatestMessage == null) {
                    room.skills.apply {
                        clear()
                        addAll(0, loadedMessages)
                    }
                    if (loadedMessages.size < 50) {
                        room.rank = ConversationEntity.PagingState.ALL_LOADED.rawValue
                    } else {
                        room.rank = ConversationEntity.PagingState.HAS_NEXT.rawValue
                    }
                } else if (loadedMessages.isNotEmpty() && realmPooledLatestMessage.updatedAt < loadedMessages.first().updatedAt) {
                    room.skills.apply {
                        clear()
                        addAll(0, loadedMessages)
                    }
                    if (loadedMessages.size < 50) {
                        room.rank = ConversationEntity.PagingState.ALL_LOADED.rawValue
                    } else {
                        room.rank = ConversationEntity.PagingState.HAS_NEXT.rawValue
                    }
                } else {
                    // Otherwise only strictly newer messages are appended and rank is left
                    // unchanged; e.g. stored newest 100 with loaded [90, 100, 120] appends just
                    // 120, and an empty page appends nothing.
                    val newMessages = loadedMessages.filter {
                        realmPooledLatestMessage.updatedAt < it.updatedAt
                    }
                    room.skills.addAll(newMessages)
                }
            }
            LoadRoomMessagesUseCase.LoadOption.BACKWARD -> {
                // Older messages are prepended without a duplicate check, and the same 50-message
                // threshold decides whether more history remains.
                room.skills.addAll(0, loadedMessages)
                if (loadedMessages.size < 50) {
                    room.rank = ConversationEntity.PagingState.ALL_LOADED.rawValue
                } else {
                    room.rank = ConversationEntity.PagingState.HAS_NEXT.rawValue
                }
            }
        }
        // Each merge clears every isActive flag in the room; ThumbsUpMarker sets it again on the
        // last own thumbs-up.
        room.skills.filter { it.isActive }.forEach {
            it.isActive = false
        }
    }
}
