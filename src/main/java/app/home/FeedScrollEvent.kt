package app.home

/**
 * A single shared event. It carries no data, only the scroll signal.
 */
object FeedScrollEvent
