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
             * Unrecognised values become UNKNOWN, so isCorporation is false for them.
             */
            fun fromRawValue(rawValue: Int) = entries.find { it.rawValue == rawValue } ?: UNKNOWN
        }
    }

    enum class PagingState(val rawValue: Int) {
        INITIAL(0),
        HAS_NEXT(1),
        ALL_LOADED(2)
        ;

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
     * conversationType, pagingState and applyMode hold rawValue Ints; the default 0 means UNKNOWN,
     * INITIAL and NONE respectively.
     */
    var conversationType: Int = 0
    var pagingState: Int = 0
    var partner: MemberEntity? = null
    var updatedAt: Long = 0L
    var members = RealmList<MemberEntity>()
    var otherMembers = RealmList<MemberEntity>()
    var applyMode: Int = 0
    var messages = RealmList<MessageEntity>()
    var pinned: Boolean = false
    var partnerServiceId: String? = null
    var extra: ConversationExtraEntity? = null
    var sortType = 0
}
