/*
 * Parses a push message map into a notification object. Every instance reads kind, id, badge and
 * message from the map once at construction, with defaults for missing keys. The companion factory
 * reads the same kind code to choose which subclass to build, grouping kinds into news, message,
 * skill-tags, action, event and default notifications.
 */
package net.dorviria.common.component.worker.notification

import pushnotification.ForegroundEventNotification
import pushnotification.DefaultNotification
import pushnotification.EventDetailNotification
import pushnotification.EventEndedNotification
import pushnotification.EventParticipationNotification
import pushnotification.MessageNotification
import pushnotification.NewsNotification
import pushnotification.SkillTagsNotification
import notifications.NotificationType

abstract class NotificationBase(val map: Map<String, String>) {

    val message: String
    val id: String
    val kind: NotificationType
    val badge: Int

    init {
        // A missing kind key yields NONE, while a present but non-numeric one throws from toInt.
        kind = map["kind"]?.toInt()?.let { NotificationType.find(it) } ?: NotificationType.NONE
        id = map["id"] ?: ""
        // An absent badge counts as 0.
        badge = map["badge"]?.toInt() ?: 0
        message = map["message"] ?: ""
    }

    companion object NotificationFactory {
        /**
         * Repeats the constructor's kind parsing, and NONE or any kind not listed below falls to
         * DefaultNotification.
         */
        fun create(map: Map<String, String>): NotificationBase = when (map["kind"]?.toInt()?.let { NotificationType.find(it) } ?: NotificationType.NONE) {

            NotificationType.NIKKEI_FIRST_NEWS,
            NotificationType.NIKKEI_EXTENDED_NEWS,
            NotificationType.NIKKEI_NEWS,
            NotificationType.COMPETITOR_NEWS,
            NotificationType.JOINED_COMPANY_NEWS,
            NotificationType.LINKED_COMPANY_NEWS
            -> NewsNotification(map)

            NotificationType.EIGHT_MESSAGE,
            NotificationType.EIGHT_MESSAGE_WITH_BODY,
            NotificationType.EIGHT_SCOUT_MESSAGE,
            NotificationType.CHAT_ROOM_INVITATION,
            NotificationType.EIGHT_LINKED_MESSAGE,
            NotificationType.REMIND_UNREAD_MESSAGE
            -> MessageNotification(map)

            NotificationType.UPDATED_SKILL_TAGS_POST,
            NotificationType.ADD_MULTIPLE_PROFILE_CARDS,
            NotificationType.TREND_NEWS,
            NotificationType.LINKED_USER_POST,
            NotificationType.CURRENT_SUB_CARD_ADD_POST,
            NotificationType.REPLACE_USER_INPUT_CARD
            -> SkillTagsNotification(map)

            // The presence of a body key picks the variant: a map with kind and body gives
            // MessageBodyNotification, and one without body gives DefaultActionNotification.
            NotificationType.EVENT_ABOUT_PERSON -> {
                if (map["body"] != null) ActionNotification.MessageBodyNotification(map)
                else ActionNotification.DefaultActionNotification(map)
            }

            NotificationType.EVENT_ABOUT_PERSON_FOR_FOREGROUND
            -> ForegroundEventNotification(map)

            NotificationType.EVENT_DETAIL,
            NotificationType.EVENT_DETAIL_SHOW_NOW_ONAIR_DIALOG
            -> EventDetailNotification(map)

            NotificationType.EVENT_PARTICIPATION
            -> EventParticipationNotification(map)

            NotificationType.EVENT_ENDED
            -> EventEndedNotification(map)

            else
            -> DefaultNotification(map)
        }
    }
}
