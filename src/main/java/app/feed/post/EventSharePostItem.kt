/*
 * Holds one post that shares an on-air event and presents it through many feed item interfaces.
 * The class is immutable: withIndex is the only way to reposition it, and it returns a copy with
 * just the index changed. Equality, hashing and the text form all cover the same ten constructor
 * values, index included, so the same post at two positions compares unequal.
 */
package app.feed.post

import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.post.PostId
import option.Option

class EventSharePostItem(
    override val index: Int,
    override val postId: PostId,
    override val message: MentionableMessage,
    val postKind: PostKind,
    val header: FeedItem.FeedSource.PersonSource,
    val subMessage: Option<FeedItem.FeedEntry>,
    val commentCount: Int,
    val firstComment: Option<FeedItem.Comment>,
    val hasMoreComment: Boolean,
    val onAirEventId: OnAirEventId,
) : PostItem(),
    FeedItem.PostItem,
    FeedItem.PublisherItem,
    FeedItem.HasMessage,
    FeedItem.PostStats,
    FeedItem.HasCommentCount,
    FeedItem.ActorGroupsItem,
    FeedItem.HasHeader,
    FeedItem.DetailFeedItem,
    FeedItem.ListFeedItem,
    FeedItem.OnAirEventInfo {
    /**
     * The interface properties below are aliases for constructor values under other names;
     * attendeeCount, for example, reports commentCount, not a separate attendee figure.
     */
    override val style: FeedItem.FeedSource.PersonSource
        get() = header
    override val attendeeCount: Int
        get() = commentCount
    override val reactions: PostKind
        get() = postKind
    override val actorGroups: Option<FeedItem.FeedEntry>
        get() = subMessage
    override val eventId: OnAirEventId
        get() = onAirEventId
    override val comments: Option<FeedItem.Comment>
        get() = firstComment
    /**
     * Fixed to true for every instance, whatever the event's state.
     */
    override val isLive: Boolean
        get() = true

    /**
     * Passes every other value through unchanged, so the copy refers to the same message, header
     * and comment objects.
     */
    override fun withIndex(index: Int): PostItem {
        return EventSharePostItem(
            index,
            postId,
            message,
            postKind,
            header,
            subMessage,
            commentCount,
            firstComment,
            hasMoreComment,
            onAirEventId,
        )
    }

    /**
     * Compares field by field with ==, so nested values rely on their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventSharePostItem) return false

        return index == other.index &&
            postId == other.postId &&
            message == other.message &&
            postKind == other.postKind &&
            header == other.header &&
            subMessage == other.subMessage &&
            commentCount == other.commentCount &&
            firstComment == other.firstComment &&
            hasMoreComment == other.hasMoreComment &&
            onAirEventId == other.onAirEventId
    }

    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + postId.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + postKind.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + subMessage.hashCode()
        result = 31 * result + commentCount
        result = 31 * result + firstComment.hashCode()
        result = 31 * result + hasMoreComment.hashCode()
        // Hashes the id's value rather than the id itself; ids that are equal must have equal
        // values for the equals and hashCode contract to hold.
        result = 31 * result + onAirEventId.value.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventSharePostItem(index=$index, postId=$postId, message=$message, postKind=$postKind, header=$header, subMessage=$subMessage, commentCount=$commentCount, firstComment=$firstComment, hasMoreComment=$hasMoreComment, onAirEventId=$onAirEventId)"
    }
}
