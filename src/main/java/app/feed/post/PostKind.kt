/*
 * Maps numeric post-kind codes to named feed post categories. The of function converts a raw code
 * into an entry.
 */
package app.feed.post

enum class PostKind(val value: Int) {
    CARD_UPDATE(1000),
    DISPLAY_CARD_ADD(1001),
    PAST_CARD_ADD(1002),
    CURRENT_SUB_CARD_ADD(1003),
    FIRST_ACTIVATION(1010),
    CAREER_SUMMARY(1020),
    PAST_CARDS_CHANGED(1012),
    EDUCATIONAL_RECORD(1021),
    LINKED_USERS(1030),
    UPDATED_PROFILES(1031),
    UPDATED_SKILL_TAGS(1032),
    COMPANY_PAGE_ANNOUNCEMENT(1060),
    USER_POST(2001),
    SHARED_LINK(2002),
    NIKKEI(2003),
    POST_SHARE(2004),
    EVENT_SHARE(2005),
    EVENT_LIKE(2006),
    COMPETITOR_NEWS(2010),
    LINKED_COMPANY_NEWS(2011),
    JOINED_COMPANY_NEWS(2012),
    TREND_NEWS(2013),
    SHARED_LINK_USER(2020),
    SHARED_LINK_WEB(2021),
    USER_SHARED_LINK_OF_REQUIREMENT(2040),
    COMPANY_POST(3001),
    COMPANY_SHARED_LINK(3002),
    COMPANY_SHARED_LINK_OF_REQUIREMENT(3003),
    RECOMMENDED_HIRING_REQUIREMENT(4000),
    TARGETING_HIRING_REQUIREMENT(4001),
    FOLLOW_NOTIFY_HIRING_REQUIREMENT(4002),
    /**
     * This is the only negative code among the entries.
     */
    SERVICE_MESSAGE(-1),
    /**
     * UNKNOWN sits one below Int.MAX_VALUE, so a raw 2147483646 also resolves to it through of.
     */
    UNKNOWN(2147483646),
    SENTINEL(Int.MAX_VALUE);

    /**
     * of scans entries in declaration order, which is not numeric order (1012 follows 1020). The
     * codes are distinct, so at most one entry matches. For example, of(1012) gives
     * PAST_CARDS_CHANGED, of(5) gives UNKNOWN and of(Int.MAX_VALUE) gives SENTINEL.
     */
    companion object {
        // Values without a matching entry map to UNKNOWN.
        @JvmStatic
        fun of(value: Int): PostKind = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
