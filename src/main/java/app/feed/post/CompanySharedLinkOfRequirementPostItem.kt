/*
 * Represents a company post that shares a link, combining the company header, message and tags
 * with a link card. The card fields (title, subtitle, link, body, dimensions, visibility and image
 * size) are all forwarded from havingSharedLinkDetail. Like figures are forwarded from likeable
 * and comment figures from commentable. The item itself implements ContentInfo, so it can be
 * passed anywhere a link card is expected.
 */
package app.feed.post

import app.feed.post.FeedItem.ArticleItem
import app.feed.post.FeedItem.Comment
import app.feed.post.FeedItem.CompanyTag
import app.feed.post.FeedItem.CompanyTagsItem
import app.feed.post.FeedItem.ContentInfo
import app.feed.post.FeedItem.ContentInfo.ImageSize
import app.feed.post.FeedItem.HasCommentCount
import app.feed.post.FeedItem.HasHeader
import app.feed.post.FeedItem.HasMessage
import app.feed.post.FeedItem.PostItem as HasPostId
import app.feed.post.FeedItem.FeedSource.CompanySource
import app.feed.post.FeedItem.PostStats
import app.feed.post.FeedItem.StatusItem
import app.feed.post.FeedItem.TitledItem
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option

data class CompanySharedLinkOfRequirementPostItem(
    override val index: Int,
    override val postId: PostId,
    val header: CompanySource,
    override val message: MentionableMessage,
    override val companyTags: List<CompanyTag>,
    val isSharable: Boolean,
    val sharedCount: Int,
    val havingSharedLinkDetail: ContentInfo,
    val likeable: TitledItem,
    val commentable: PostStats,
) : PostItem(),
    HasPostId,
    HasMessage,
    ArticleItem,
    HasCommentCount,
    ContentInfo,
    CompanyTagsItem,
    TitledItem,
    PostStats,
    HasHeader,
    StatusItem {
    override val comments: Option<Comment>
        get() = commentable.comments
    override val isPinned: Boolean
        get() = isSharable
    /**
     * Each card getter re-reads havingSharedLinkDetail on access. Replacing that field through
     * copy therefore changes every card property together.
     */
    override val title: String
        get() = havingSharedLinkDetail.title
    override val subtitle: String
        get() = havingSharedLinkDetail.subtitle
    override val link: String
        get() = havingSharedLinkDetail.link
    override val body: String
        get() = havingSharedLinkDetail.body
    override val height: Int
        get() = havingSharedLinkDetail.height
    override val width: Int
        get() = havingSharedLinkDetail.width
    override val isVisible: Boolean
        get() = havingSharedLinkDetail.isVisible
    override val imageSize: ImageSize
        get() = havingSharedLinkDetail.imageSize
    override val reactions: PostKind
        get() = commentable.reactions
    override val attendeeCount: Int
        get() = commentable.attendeeCount
    override val replyCount: Int
        get() = likeable.replyCount
    override val titles: Option<String>
        get() = likeable.titles
    override val isFollowed: Boolean
        get() = likeable.isFollowed
    /**
     * viewCount reports sharedCount, and isPinned above reports isSharable. Neither reads the
     * embedded likeable or commentable objects.
     */
    override val viewCount: Int
        get() = sharedCount
    override val style: CompanySource
        get() = header

    /**
     * Shallow copy with only the new index; havingSharedLinkDetail, likeable and commentable keep
     * the same references.
     */
    override fun withIndex(i: Int): PostItem {
        return copy(index = i)
    }
}
