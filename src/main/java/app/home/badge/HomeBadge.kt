package app.home.badge

/** What the home tab's badge shows: whether the feed has posts the user has not seen. */
data class HomeBadge(val hasNewFeedPost: Boolean)
