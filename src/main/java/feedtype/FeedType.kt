package feedtype

/** Where an event report was opened from: the feed, a notification, or elsewhere (unnamed). */
enum class FeedType {
    FeedFeedType,
    NotificationFeedType,
    UnnamedFeedType,
}
