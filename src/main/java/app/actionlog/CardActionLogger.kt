/*
 * Maps each notification type to a numeric action id and records that id through the injected
 * ActionLogger. logActionForKind picks the id with a single when over NotificationType and hands
 * it to logAction, which passes it unchanged to logId. Notification types grouped in the final
 * branch produce no log entry. The class keeps no state of its own beyond the logger it wraps.
 */
package app.actionlog

import app.actionlog2.ActionLogger
import notifications.NotificationType

/**
 * The logger is public and is supplied at construction, so every call in this class writes through
 * that one instance.
 */
class CardActionLogger(val actionLogger: ActionLogger) {
    /**
     * Does no validation or lookup, so any Long, including zero or negative values, reaches logId
     * as given.
     */
    fun logAction(id: Long) {
        actionLogger.logId(id)
    }

    /**
     * Each listed type triggers exactly one logAction call. The ids are literals tied to their
     * branch, so moving a type to another branch changes what gets recorded.
     */
    fun logActionForKind(kind: NotificationType) {
        when (kind) {
            NotificationType.REMIND_UPDATE_CARD -> logAction(161010010)
            NotificationType.FEED_COMMENT -> logAction(161020010)
            NotificationType.FEED_LIKE -> logAction(161020020)
            NotificationType.SHARED_MY_FEED_POST -> logAction(161020030)
            NotificationType.CURRENT_SUB_CARD_ADD_POST -> logAction(161120012)
            NotificationType.FEED_COMMENT_COMMENT -> logAction(161030010)
            NotificationType.FEED_COMMENT_LIKE -> logAction(161030020)
            NotificationType.USER_POST -> logAction(161040010)
            NotificationType.FIRST_ACTIVATION -> logAction(161050010)
            NotificationType.SHARED_LINK -> logAction(161060010)
            NotificationType.NIKKEI_FIRST_NEWS -> logAction(161070010)
            NotificationType.NIKKEI_EXTENDED_NEWS -> logAction(161085010)
            NotificationType.NIKKEI_NEWS -> logAction(161080010)
            NotificationType.TREND_NEWS -> logAction(161200023)
            NotificationType.CAREER_SUMMARY -> logAction(161090010)
            NotificationType.FEED_POST_TYPE_POST_SHARE -> logAction(161100010)
            NotificationType.CHANGE_CARD -> logAction(161121047)
            NotificationType.LINKED_BY_MY_PAST_CARD -> logAction(161130010)
            NotificationType.LINKED_BY_OTHERS_PAST_CARD -> logAction(161150010)
            NotificationType.UPDATED_EDUCATIONAL_RECORDS -> logAction(161160010)
            NotificationType.EIGHT_LINKED_MESSAGE -> logAction(161165010)
            NotificationType.TAGGED_MY_COMPANY -> logAction(161180010)
            NotificationType.TAGGED_FOLLOWED_COMPANY -> logAction(161180020)
            NotificationType.TAGGED_LINKED_COMPANY -> logAction(161180030)
            NotificationType.MENTIONED_IN_COMMENT -> logAction(161190010)
            NotificationType.HIRING_REQUIREMENT_LINK_SHARE_BY_COMPANY -> logAction(161200010)
            NotificationType.COMPETITOR_NEWS -> logAction(161200020)
            NotificationType.LINKED_COMPANY_NEWS -> logAction(161200021)
            NotificationType.JOINED_COMPANY_NEWS -> logAction(161200022)
            NotificationType.LINKED_USERS -> logAction(161165020)
            NotificationType.UPDATED_PROFILES -> logAction(161120048)
            NotificationType.ADD_MULTIPLE_PROFILE_CARDS -> logAction(161120011)
            NotificationType.UPDATED_SKILL_TAGS_POST -> logAction(161120013)
            NotificationType.UPDATE_MY_SKILL_TAG -> logAction(161121001)
            NotificationType.LINKED_BY_CONCURRENT_CARD -> logAction(161150020)
            NotificationType.LINKED_USER_POST -> logAction(602900017)
            // This literal exceeds the Int range, so it is typed as Long. It compiles only because
            // logAction takes a Long; narrowing that parameter would break this branch.
            NotificationType.COMPANY_VISIT_NOTICES -> logAction(5300000020)
            NotificationType.REPLACE_USER_INPUT_CARD -> logAction(604900019)

            // Types in this branch are matched but log nothing. NONE and UNKNOWN also land here,
            // so those kinds are silently ignored.
            NotificationType.EVENT_ABOUT_PERSON,
            NotificationType.LINK_REQUEST,
            NotificationType.EXCHANGE,
            NotificationType.MY_FIRST_ACTIVATION_COMPLETED,
            NotificationType.ADD_NEW_CARD,
            NotificationType.QUICK_SCAN_INVITATION_FEEDBACK,
            NotificationType.INVITATION_FEEDBACK,
            NotificationType.MENTIONED_IN_POST,
            NotificationType.SERVICE_MESSAGE,
            NotificationType.SERVICE_MESSAGE_NO_BODY,
            NotificationType.REFRESH_USER_PROPERTY,
            NotificationType.EIGHT_MESSAGE,
            NotificationType.EIGHT_MESSAGE_WITH_BODY,
            NotificationType.EIGHT_SCOUT_MESSAGE,
            NotificationType.CHAT_ROOM_INVITATION,
            NotificationType.REMIND_UNREAD_MESSAGE,
            NotificationType.NONE,
            NotificationType.EVENT_ABOUT_PERSON_FOR_FOREGROUND,
            NotificationType.EVENT_DETAIL,
            NotificationType.EVENT_PARTICIPATION,
            NotificationType.EVENT_ENDED,
            NotificationType.EVENT_DETAIL_SHOW_NOW_ONAIR_DIALOG,
            NotificationType.UNKNOWN -> {
            }
        }
    }
}
