/*
 * Realm notification record that stores its kind as an integer reasonCode, which the nested enum's
 * fromReason turns into a NotificationType. It also carries a tag, linked RealmTimestampedLabel
 * entries, a count, a read flag and a message.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class Notification2 : RealmObject() {
    var tag: String = ""
    var reasonCode: Int = 0
    var links: RealmList<RealmTimestampedLabel> = RealmList()
    var count: Int = 0
    var read: Boolean = false
    var message: String = ""

    /**
     * Each constant wraps one numeric code; no constant has 0x04 or 0x05, so those codes resolve
     * to UNKNOWN.
     */
    enum class NotificationType(private val value: Int) {
        COMMENT_FROM_LINKED_PERSON(0x01),
        LIKE_FROM_LINKED_PERSON(0x02),
        COMMENT_REPLIED_FROM_OWNER(0x03),
        UPDATE_SELECTION(0x06),
        TARGETING_EXTENDED_USER(0x07),
        TARGETING_EXTENDED_COMPANY(0x08),
        TAGGED_MY_COMPANY(0x09),
        TAGGED_FOLLOWED_COMPANY(0x0A),
        TAGGED_LINKED_COMPANY(0x0B),
        EVENT_LIKE(0x0C),
        /**
         * find matches this constant only when reasonCode equals Int.MAX_VALUE; in every other
         * case it is reached through the elvis fallback.
         */
        UNKNOWN(Int.MAX_VALUE);

        companion object {
            // Maps the stored reason code to its type, falling back to UNKNOWN.
            fun fromReason(deliveredReason: Notification2): NotificationType {
                // Scans entries in declaration order for the first code equal to reasonCode: 0x0A
                // gives TAGGED_FOLLOWED_COMPANY, and the default 0 gives UNKNOWN.
                return NotificationType.entries.find { entry ->
                    entry.value == deliveredReason.reasonCode
                } ?: UNKNOWN
            }
        }
    }
}
