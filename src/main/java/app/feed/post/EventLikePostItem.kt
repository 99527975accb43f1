/*
 * Models a feed post about an on-air event. The person header, the optional sub-entry and the
 * event id are passed straight through the feed interfaces' properties. The attendee count and the
 * live flag are fixed values rather than stored ones.
 */
package app.feed.post

import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.post.PostId
import option.Option
import app.feed.post.FeedItem.ActorGroupsItem
import app.feed.post.FeedItem.PostItem as Content
import app.feed.post.FeedItem.FeedEntry
import app.feed.post.FeedItem.HasMessage
import app.feed.post.FeedItem.FeedSource.PersonSource
import app.feed.post.FeedItem.OnAirEventInfo
import app.feed.post.FeedItem.PublisherItem

data class EventLikePostItem(
    override val index: Int,
    override val postId: PostId,
    val header: PersonSource,
    val subMessage: Option<FeedEntry>,
    val onAirEventId: OnAirEventId,
) : PostItem(), Content, PublisherItem, HasMessage, ActorGroupsItem, OnAirEventInfo {

    override val style: PersonSource get() = header

    override val actorGroups: Option<FeedEntry> get() = subMessage

    /**
     * Always 0; this class stores no count to report.
     */
    override val attendeeCount: Int get() = 0

    override val eventId: OnAirEventId get() = onAirEventId

    /**
     * Always false, whatever state the event with onAirEventId is in.
     */
    override val isLive: Boolean get() = false

    /**
     * Builds a new instance that differs only in index and leaves this one unchanged.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
