/*
 * Holds the display data for one career-summary feed post and exposes it through many feed
 * interfaces at once. Most interface properties are getters that return one constructor field
 * under another name: replyCount returns likeCount, titles returns likedPersonMessage, actorGroups
 * returns subMessage. Each getter reads the stored field on every access. The data class never
 * changes an instance in place; withIndex builds a repositioned copy instead.
 */
package app.feed.post

import app.feed.post.FeedItem.ActorGroupsItem
import app.feed.post.FeedItem.Comment
import app.feed.post.FeedItem.DetailFeedItem
import app.feed.post.FeedItem.FeedEntry
import app.feed.post.FeedItem.HasCommentCount
import app.feed.post.FeedItem.HasHeader
import app.feed.post.FeedItem.HasMessage
import app.feed.post.FeedItem.PostItem as HasPostId
import app.feed.post.FeedItem.FeedSource.PersonSource
import app.feed.post.FeedItem.PostStats
import app.feed.post.FeedItem.PublisherItem
import app.feed.post.FeedItem.TitledItem
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option

data class CareerSummaryPostItem(
    override val index: Int,
    override val postId: PostId,
    val postKind: PostKind,
    val subMessage: Option<FeedEntry>,
    val header: PersonSource,
    override val message: MentionableMessage,
    val careerSummary: String,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<Comment>,
    val hasMoreComment: Boolean,
) : PostItem(),
    HasPostId,
    HasMessage,
    ActorGroupsItem,
    PublisherItem,
    HasCommentCount,
    HasHeader,
    DetailFeedItem,
    PostStats,
    TitledItem {
    /**
     * Only the first comment is exposed through the interfaces. No override here routes
     * hasMoreComment, so callers must read that field directly.
     */
    override val comments: Option<Comment>
        get() = firstComment
    /**
     * The interface flag and count here come from the like and comment fields: isFollowed returns
     * isAlreadyLiked, and attendeeCount returns commentCount.
     */
    override val isFollowed: Boolean
        get() = isAlreadyLiked
    override val attendeeCount: Int
        get() = commentCount
    override val replyCount: Int
        get() = likeCount
    override val titles: Option<String>
        get() = likedPersonMessage
    override val reactions: PostKind
        get() = postKind
    override val actorGroups: Option<FeedEntry>
        get() = subMessage
    override val style: PersonSource
        get() = header

    /**
     * Returns a copy in which only index differs. postId, the message and every other field stay
     * unchanged.
     */
    override fun withIndex(i: Int): PostItem {
        return copy(index = i)
    }
}
