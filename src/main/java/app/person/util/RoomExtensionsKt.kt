/*
 * Extension functions that decode raw integer fields of ConversationEntity into enum values and
 * search its member lists for the entry flagged isMe.
 */
@file:JvmName("RoomExtensionsKt")

package app.person.util

import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.ConversationEntity.ConversationType
import net.dorviria.datasource.realm.entity.MemberEntity

/**
 * Matches the raw count against every ApplyMode entry; first throws NoSuchElementException when no
 * entry matches, and toRoomStatus does the same with rank.
 */
fun ConversationEntity.toRoomKind(): ConversationEntity.ApplyMode = ConversationEntity.ApplyMode.entries.first { it.rawValue == count }

fun ConversationEntity.toRoomType(): ConversationEntity.ConversationType =
    ConversationEntity.ConversationType.fromRawValue(version)

fun ConversationEntity.toRoomStatus(): ConversationEntity.PagingState =
    ConversationEntity.PagingState.entries.first { it.rawValue == this.rank }

/**
 * Without an isMe member the fallback of Long.MAX_VALUE makes the comparison false, so a room with
 * no self entry is never newer.
 */
fun ConversationEntity.isNewerThanLastVisitor(): Boolean =
    createdAt > (tagList.firstOrNull { it.isMe }?.joinedAt ?: Long.MAX_VALUE)

fun ConversationEntity.hasNoActiveVisitor(): Boolean = tagList.firstOrNull { it.isMe } == null

/**
 * Returns the first member of tagItems whose isMe is false, and only for PRIVATE or CORPORATION
 * rooms; UNKNOWN, GROUP or no such member throws IllegalStateException.
 */
fun ConversationEntity.getSelfVisitor(): MemberEntity {
    val type = this.toRoomType()
    return when (type) {
        ConversationType.UNKNOWN -> throw IllegalStateException()
        ConversationType.PRIVATE, ConversationType.CORPORATION -> {
            tagItems
                .firstOrNull { it.isMe.not() }
                ?: throw IllegalStateException()
        }

        ConversationType.GROUP -> throw IllegalStateException()
    }
}
