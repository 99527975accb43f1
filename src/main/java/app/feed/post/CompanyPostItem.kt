/*
 * Represents a company-authored feed post whose like data and comment data come from two embedded
 * objects rather than flat fields. The like-side properties (replyCount, titles, isFollowed)
 * forward to likeable. The comment-side properties (comments, attendeeCount, reactions) forward to
 * commentable. The share data comes from two flat fields: isPinned from isSharable and viewCount
 * from sharedCount. The getters delegate on each read, so these values always match what the
 * embedded objects currently return.
 */
package app.feed.post

import app.feed.post.FeedItem.ArticleItem
import app.feed.post.FeedItem.Comment
import app.feed.post.FeedItem.HasCommentCount
import app.feed.post.FeedItem.HasHeader
import app.feed.post.FeedItem.HasImage
import app.feed.post.FeedItem.HasMessage
import app.feed.post.FeedItem.PostItem as HasPostId
import app.feed.post.FeedItem.FeedSource.CompanySource
import app.feed.post.FeedItem.PostImage
import app.feed.post.FeedItem.PostStats
import app.feed.post.FeedItem.StatusItem
import app.feed.post.FeedItem.TitledItem
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option

data class CompanyPostItem(
    override val index: Int,
    override val postId: PostId,
    val header: CompanySource,
    override val message: MentionableMessage,
    override val image: Option<PostImage>,
    val likeable: TitledItem,
    val commentable: PostStats,
    val isSharable: Boolean,
    val sharedCount: Int,
) : PostItem(),
    HasPostId,
    HasMessage,
    ArticleItem,
    HasCommentCount,
    HasImage,
    StatusItem,
    HasHeader,
    TitledItem,
    PostStats {
    override val comments: Option<Comment>
        get() = commentable.comments
    override val isPinned: Boolean
        get() = isSharable
    override val attendeeCount: Int
        get() = commentable.attendeeCount
    override val replyCount: Int
        get() = likeable.replyCount
    override val titles: Option<String>
        get() = likeable.titles
    override val isFollowed: Boolean
        get() = likeable.isFollowed
    override val viewCount: Int
        get() = sharedCount
    override val reactions: PostKind
        get() = commentable.reactions
    override val style: CompanySource
        get() = header

    /**
     * Data-class copy is shallow: the new item gets the new index but shares the same likeable,
     * commentable and header references.
     */
    override fun withIndex(i: Int): PostItem {
        return copy(index = i)
    }
}
