package app.home.badge

/**
 * The unread counts behind the tab badges, from GET badge: new feed posts, news (news plus service
 * messages) and chat talks.
 */
data class UnreadBadgeCounts(
    val feedUnreadNum: Int,
    val newsUnreadNum: Int,
    val talkUnreadNum: Int,
) {
    /** New feed posts, which light the home tab's badge. */
    val hasUnread: Boolean
        get() = feedUnreadNum > 0
}
