/*
 * A single FeedEvent with no state, which ScrollUpFeedCoroutine emits into FeedViewModel's events.
 */
package app.home

import homefeed.FeedEvent

object FeedScrollEvent : FeedEvent
