/*
 * Maps integer notification codes to named notification kinds, plus two negative codes for NONE
 * and UNKNOWN. The companion's find turns a code back into an entry and never returns null, so
 * callers handle unrecognised codes through UNKNOWN.
 */
package notifications

/**
 * value is the code find matches against; entries are not in numeric order, for example
 * NIKKEI_EXTENDED_NEWS (418) is declared before CAREER_SUMMARY (406), and the EVENT_ codes 436–440
 * follow the 3000s.
 */
enum class NotificationType(val value: Int) {
    LINK_REQUEST(104),
    EXCHANGE(201),
    LINKED_BY_MY_PAST_CARD(202),
    LINKED_BY_OTHERS_PAST_CARD(203),
    MY_FIRST_ACTIVATION_COMPLETED(205),
    CHANGE_CARD(301),
    ADD_NEW_CARD(304),
    USER_POST(401),
    SHARED_LINK(402),
    FIRST_ACTIVATION(403),
    NIKKEI_FIRST_NEWS(404),
    NIKKEI_NEWS(405),
    NIKKEI_EXTENDED_NEWS(418),
    CAREER_SUMMARY(406),
    LINKED_USERS(407),
    UPDATED_PROFILES(408),
    HIRING_REQUIREMENT_LINK_SHARE_BY_COMPANY(416),
    UPDATED_EDUCATIONAL_RECORDS(410),
    TAGGED_MY_COMPANY(412),
    TAGGED_FOLLOWED_COMPANY(413),
    TAGGED_LINKED_COMPANY(414),
    QUICK_SCAN_INVITATION_FEEDBACK(417),
    INVITATION_FEEDBACK(415),
    MENTIONED_IN_POST(419),
    MENTIONED_IN_COMMENT(420),
    COMPETITOR_NEWS(421),
    LINKED_COMPANY_NEWS(422),
    ADD_MULTIPLE_PROFILE_CARDS(424),
    JOINED_COMPANY_NEWS(425),
    UPDATED_SKILL_TAGS_POST(427),
    CURRENT_SUB_CARD_ADD_POST(428),
    UPDATE_MY_SKILL_TAG(429),
    TREND_NEWS(430),
    EVENT_ABOUT_PERSON(431),
    LINKED_BY_CONCURRENT_CARD(432),
    EVENT_ABOUT_PERSON_FOR_FOREGROUND(434),
    COMPANY_VISIT_NOTICES(443),
    REPLACE_USER_INPUT_CARD(447),
    FEED_LIKE(701),
    FEED_COMMENT(702),
    FEED_COMMENT_LIKE(703),
    FEED_COMMENT_COMMENT(704),
    REMIND_UPDATE_CARD(801),
    SHARED_MY_FEED_POST(901),
    FEED_POST_TYPE_POST_SHARE(902),
    SERVICE_MESSAGE(1000),
    SERVICE_MESSAGE_NO_BODY(1010),
    REFRESH_USER_PROPERTY(1030),
    EIGHT_MESSAGE(3000),
    EIGHT_MESSAGE_WITH_BODY(3010),
    EIGHT_SCOUT_MESSAGE(3020),
    EIGHT_LINKED_MESSAGE(3030),
    CHAT_ROOM_INVITATION(3040),
    REMIND_UNREAD_MESSAGE(3050),
    EVENT_DETAIL(436),
    EVENT_PARTICIPATION(437),
    EVENT_ENDED(438),
    EVENT_DETAIL_SHOW_NOW_ONAIR_DIALOG(440),
    LINKED_USER_POST(446),

    /**
     * The negative codes are not real types: find(-2) gives NONE, and find(-1) or any unlisted code
     * gives UNKNOWN.
     */
    NONE(-2),

    UNKNOWN(-1);

    /**
     * find scans entries in declaration order; since no two entries share a code, at most one
     * matches, e.g. find(205) gives MY_FIRST_ACTIVATION_COMPLETED and find(999) gives UNKNOWN.
     */
    companion object {
        // Falls back to UNKNOWN when no entry has the given value
        @JvmStatic
        fun find(value: Int): NotificationType = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
