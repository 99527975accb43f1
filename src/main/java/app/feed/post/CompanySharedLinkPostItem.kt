package app.feed.post

import app.feed.post.PostTraits.ArticleItem
import app.feed.post.PostTraits.CompanyTag
import app.feed.post.PostTraits.CompanyTagsItem
import app.feed.post.PostTraits.ContentInfo
import app.feed.post.PostTraits.FeedSource
import app.feed.post.PostTraits.HasCommentCount
import app.feed.post.PostTraits.HasHeader
import app.feed.post.PostTraits.HasMessage
import app.feed.post.PostTraits.HasPostId
import app.feed.post.PostTraits.PostStats
import app.feed.post.PostTraits.StatusItem
import app.feed.post.PostTraits.TitledItem
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

/**
 * ContentInfo, TitledItem and PostStats members forward to the three constructor values, so
 * changing that data means copying with a new delegate object.
 */
data class CompanySharedLinkPostItem(
    override val index: Int,
    override val postId: PostId,
    val header: FeedSource.CompanySource,
    override val message: MentionableMessage,
    override val companyTags: List<CompanyTag>,
    val isSharable: Boolean,
    val sharedCount: Int,
    val havingSharedLinkDetail: ContentInfo,
    val likeable: TitledItem,
    val commentable: PostStats
) : PostItem(),
    HasPostId,
    HasMessage,
    ArticleItem,
    HasCommentCount,
    ContentInfo by havingSharedLinkDetail,
    CompanyTagsItem,
    TitledItem by likeable,
    PostStats by commentable,
    StatusItem,
    HasHeader {

    override val style: FeedSource.CompanySource
        get() = header

    /**
     * isPinned returns the share flag and viewCount returns the share count, so readers of those
     * traits get share data.
     */
    override val isPinned: Boolean
        get() = isSharable

    /**
     * Only index changes; every other field keeps the same reference.
     */
    override fun withIndex(index: Int): PostItem {
        return this.copy(index = index)
    }

    override val viewCount: Int
        get() = sharedCount
}
