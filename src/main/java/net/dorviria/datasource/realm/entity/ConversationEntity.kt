/*
 * Realm object for one conversation row. Type, paging state and apply mode are kept as Int
 * columns, with enums giving their named raw values. Each alias property below reads and writes
 * one stored field, so several names share a field and writing one changes them all.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm版のConversationEntity
 */
open class ConversationEntity : RealmObject() {

    enum class ConversationType(val rawValue: Int) {
        UNKNOWN(0),
        PRIVATE(1),
        CORPORATION(2),
        GROUP(3)
        ;
        fun isCorporation() = this == CORPORATION

        companion object {
            /**
             * Any raw value with no matching entry falls back to UNKNOWN; for example 2 gives
             * CORPORATION and 7 gives UNKNOWN.
             */
            fun fromRawValue(rawValue: Int) = entries.find { it.rawValue == rawValue } ?: UNKNOWN
        }
    }

    enum class PagingState(val rawValue: Int) {
        INITIAL(0),
        HAS_NEXT(1),
        ALL_LOADED(2)
        ;

        /**
         * Unlike ConversationType, this enum has no lookup from a raw value, and its companion
         * declares no members.
         */
        companion object
    }

    enum class ApplyMode(val rawValue: Int) {
        NONE(0),
        MANUAL(1),
        APPLIED(2)
        ;

        companion object
    }

    var conversationId: Long = 0L
    var unreadCount: Int = 0
    var latestSender: String = ""
    var latestMessageText: String = ""
    var thumbnailUrl: String = ""
    /**
     * Default 0 is the raw value of ConversationType.UNKNOWN.
     */
    var conversationType: Int = 0
    /**
     * Default 0 is the raw value of PagingState.INITIAL.
     */
    var pagingState: Int = 0
    var partner: MemberEntity? = null
    var updatedAt: Long = 0L
    /**
     * List fields start as empty RealmLists, so they are not null on a new object.
     */
    var members = RealmList<MemberEntity>()
    var otherMembers = RealmList<MemberEntity>()
    /**
     * Default 0 is the raw value of ApplyMode.NONE.
     */
    var applyMode: Int = 0
    var messages = RealmList<MessageEntity>()
    var pinned: Boolean = false
    var partnerServiceId: String? = null
    var extra: EntityMeta? = null
    var sortType = 0

    // The names the chat code uses for the columns above: each reads and writes its field.
    var id: Long get() = conversationId; set(value) { conversationId = value }
    /**
     * id and rowId are both conversationId, so setting either one sets the other.
     */
    var rowId: Long get() = conversationId; set(value) { conversationId = value }
    var version: Int get() = unreadCount; set(value) { unreadCount = value }
    var priority: Int get() = unreadCount; set(value) { unreadCount = value }
    var username: String get() = latestSender; set(value) { latestSender = value }
    var name: String get() = latestSender; set(value) { latestSender = value }
    var photoUrl: String get() = latestMessageText; set(value) { latestMessageText = value }
    /**
     * thumbnail goes through photoUrl, which is latestMessageText, so it reads the latest message
     * text, not thumbnailUrl.
     */
    var thumbnail: String get() = photoUrl; set(value) { photoUrl = value }
    var title: String get() = thumbnailUrl; set(value) { thumbnailUrl = value }
    var email: String get() = thumbnailUrl; set(value) { thumbnailUrl = value }
    /**
     * score, total and messageKindValue all hold conversationType; setting score to 2 makes total
     * 2, and ConversationType.fromRawValue(total) then gives CORPORATION.
     */
    var score: Int get() = conversationType; set(value) { conversationType = value }
    var total: Int get() = conversationType; set(value) { conversationType = value }
    var messageKindValue: Int get() = conversationType; set(value) { conversationType = value }
    var levelValue: Int get() = pagingState; set(value) { pagingState = value }
    var level: Int get() = pagingState; set(value) { pagingState = value }
    var primaryTag: MemberEntity? get() = partner; set(value) { partner = value }
    var tag: MemberEntity? get() = partner; set(value) { partner = value }
    /**
     * createdAt has no column of its own; it reads and writes updatedAt.
     */
    var createdAt: Long get() = updatedAt; set(value) { updatedAt = value }
    var tagList: RealmList<MemberEntity> get() = members; set(value) { members = value }
    var tags: RealmList<MemberEntity> get() = members; set(value) { members = value }
    var tagItems: RealmList<MemberEntity> get() = otherMembers; set(value) { otherMembers = value }
    var rank: Int get() = applyMode; set(value) { applyMode = value }
    var skills: RealmList<MessageEntity> get() = messages; set(value) { messages = value }
    var isVerified: Boolean get() = pinned; set(value) { pinned = value }
    var active: Boolean get() = pinned; set(value) { pinned = value }
    /**
     * description and nickname share the nullable partnerServiceId, so either can read null.
     */
    var description: String? get() = partnerServiceId; set(value) { partnerServiceId = value }
    var nickname: String? get() = partnerServiceId; set(value) { partnerServiceId = value }
    var owner: EntityMeta? get() = extra; set(value) { extra = value }
    var count: Int get() = sortType; set(value) { sortType = value }
}
