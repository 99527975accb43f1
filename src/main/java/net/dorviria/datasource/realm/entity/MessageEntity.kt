/*
 * Realm object for one message row. Content type is kept as an Int column, with enums giving named
 * raw values. Each alias property below reads and writes a stored field, some through other
 * aliases, so one field can answer to several names.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm版のMessageEntity
 */
open class MessageEntity : RealmObject() {

    enum class ContentType(val rawValue: Int) {
        UNKNOWN(0),
        TEXT(1),
        THUMBS_UP(2),
        STAMP(3)
        ;

        companion object {
            /**
             * Unmatched raw values fall back to UNKNOWN; for example 3 gives STAMP and 9 gives
             * UNKNOWN.
             */
            fun fromRawValue(rawValue: Int) = entries.find { it.rawValue == rawValue } ?: UNKNOWN
        }
    }

    enum class SenderType(val rawValue: Int) {
        UNKNOWN(0),
        USER(1),
        SCOUT(2),
        LINKED_MESSAGE(3),
        INVITED(4),
        LEFT(5),
        SCOUT_REACTION(6)
        ;

        companion object {
            /**
             * Raw values run from 0 to 6; 6 gives SCOUT_REACTION, and any value outside that range
             * gives UNKNOWN.
             */
            fun fromRawValue(rawValue: Int) = entries.find { it.rawValue == rawValue } ?: UNKNOWN
        }
    }

    enum class SendState(val rawValue: Int) {
        SENDING(0),
        SENT(1),
        SEND_FAILED(2),
        RECEIVED(3)
        ;

        /**
         * SendState has no raw-value lookup, and its companion declares no members.
         */
        companion object
    }

    var messageId = ""
    var version = 0
    /**
     * Default 0 is the raw value of ContentType.UNKNOWN.
     */
    var contentType = 0
    var createdAt = 0L
    var text = ""
    var sortOrder = 0
    var sendState: MemberEntity? = null
    var attachments = RealmList<MemberEntity>()
    var quotedText: String? = null
    var pinned: Boolean = false
    var extra: RealmStamp? = null
    var reactions = RealmList<LabelEntity>()

    // The names the chat code uses for the columns above: each reads and writes its field.
    var id: String get() = messageId; set(value) { messageId = value }
    var kind: Int get() = version; set(value) { version = value }
    /**
     * count and retryCount both write contentType, so setting a retry count changes the content
     * type column.
     */
    var count: Int get() = contentType; set(value) { contentType = value }
    var retryCount: Int get() = contentType; set(value) { contentType = value }
    var updatedAt: Long get() = createdAt; set(value) { createdAt = value }
    var timestamp: Long get() = createdAt; set(value) { createdAt = value }
    var epochMillis: Long get() = createdAt; set(value) { createdAt = value }
    var sortKey: String get() = text; set(value) { text = value }
    var displayName: String get() = text; set(value) { text = value }
    var revision: Int get() = sortOrder; set(value) { sortOrder = value }
    var companyInfo: MemberEntity? get() = sendState; set(value) { sendState = value }
    var companies: RealmList<MemberEntity> get() = attachments; set(value) { attachments = value }
    var label: String? get() = quotedText; set(value) { quotedText = value }
    var isActive: Boolean get() = pinned; set(value) { pinned = value }
    var status: RealmStamp? get() = extra; set(value) { extra = value }
    var tags: RealmList<LabelEntity> get() = reactions; set(value) { reactions = value }
    /**
     * statusRawValue goes through revision to sortOrder, so it reads and writes the sort order.
     */
    var statusRawValue: Int get() = revision; set(value) { revision = value }
    /**
     * isNew goes through isActive to pinned, so marking a message new also pins it.
     */
    var isNew: Boolean get() = isActive; set(value) { isActive = value }
}
