package homefeed

/** An event that the feed's fragments share through FeedViewModel (today only FeedScrollEvent: scroll the feed to its top). */
interface FeedEvent
