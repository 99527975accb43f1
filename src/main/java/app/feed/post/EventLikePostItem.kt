package app.feed.post

import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.post.PostId
import option.Option
import post.PostElements.ActorGroupsItem
import post.PostElements.Content
import post.PostElements.FeedEntry
import post.PostElements.HasMessage
import post.PostElements.Header.PersonSource
import post.PostElements.OnAirEventInfo
import post.PostElements.PublisherItem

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
     * Fixed values: this item never reports attendees or a live state, whatever onAirEventId
     * holds.
     */
    override val attendeeCount: Int get() = 0

    override val eventId: OnAirEventId get() = onAirEventId

    override val isLive: Boolean get() = false

    override fun withIndex(index: Int): PostItem = copy(index = index)
}
