/*
 * Decides whether a feed post belongs to a user or a company, either from a stored integer code or
 * from the post's kind. JvmStatic also exposes both lookups to Java as static methods.
 */
package app.model

import app.feed.parser.getPostType
import app.feed.post.PostKind

/**
 * value is the integer code that of(Int) matches; it is private, so outside code cannot read it.
 */
enum class PostOwnerType(private val value: Int) {
    USER(1),
    COMPANY(2);

    companion object {
        /**
         * Scans the entries in order, so of(1) gives USER and of(2) gives COMPANY. Any other code,
         * such as 0 or 3, throws IllegalArgumentException with no message.
         */
        @JvmStatic
        fun of(value: Int): PostOwnerType =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException()

        @JvmStatic
        fun of(post: PostEntity): PostOwnerType {
            // There is no else branch, so every PostKind must be listed; a new kind will not
            // compile until it is placed in a group. UNKNOWN and SENTINEL count as user posts.
            return when (post.getPostType()) {
                PostKind.CARD_UPDATE,
                PostKind.CURRENT_SUB_CARD_ADD,
                PostKind.DISPLAY_CARD_ADD,
                PostKind.PAST_CARD_ADD,
                PostKind.FIRST_ACTIVATION,
                PostKind.CAREER_SUMMARY,
                PostKind.SHARED_LINK,
                PostKind.SHARED_LINK_USER,
                PostKind.SHARED_LINK_WEB,
                PostKind.POST_SHARE,
                PostKind.EVENT_SHARE,
                PostKind.EVENT_LIKE,
                PostKind.USER_SHARED_LINK_OF_REQUIREMENT,
                PostKind.USER_POST,
                PostKind.NIKKEI,
                PostKind.TREND_NEWS,
                PostKind.SERVICE_MESSAGE,
                PostKind.UNKNOWN,
                PostKind.SENTINEL,
                PostKind.UPDATED_PROFILES,
                PostKind.LINKED_USERS,
                PostKind.EDUCATIONAL_RECORD,
                PostKind.COMPETITOR_NEWS,
                PostKind.PAST_CARDS_CHANGED,
                PostKind.LINKED_COMPANY_NEWS,
                PostKind.JOINED_COMPANY_NEWS,
                PostKind.RECOMMENDED_HIRING_REQUIREMENT,
                PostKind.TARGETING_HIRING_REQUIREMENT,
                PostKind.FOLLOW_NOTIFY_HIRING_REQUIREMENT,
                PostKind.UPDATED_SKILL_TAGS -> USER
                PostKind.COMPANY_POST,
                PostKind.COMPANY_SHARED_LINK,
                PostKind.COMPANY_PAGE_ANNOUNCEMENT,
                PostKind.COMPANY_SHARED_LINK_OF_REQUIREMENT -> COMPANY
            }
        }
    }
}
