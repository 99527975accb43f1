/*
 * Models a company post that shares a link as an immutable feed item. The ContentInfo, TitledItem
 * and PostStats members are answered by the havingSharedLinkDetail, likeable and commentable
 * objects passed in. The style, isPinned and viewCount members are read from header, isSharable
 * and sharedCount. withIndex yields a repositioned copy.
 */
package app.feed.post

import app.feed.post.FeedItem.ArticleItem
import app.feed.post.FeedItem.CompanyTag
import app.feed.post.FeedItem.CompanyTagsItem
import app.feed.post.FeedItem.ContentInfo
import app.feed.post.FeedItem.FeedSource
import app.feed.post.FeedItem.HasCommentCount
import app.feed.post.FeedItem.HasHeader
import app.feed.post.FeedItem.HasMessage
import app.feed.post.FeedItem.PostItem as HasPostId
import app.feed.post.FeedItem.PostStats
import app.feed.post.FeedItem.StatusItem
import app.feed.post.FeedItem.TitledItem
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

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

    override val isPinned: Boolean
        get() = isSharable

    /**
     * Returns a new instance that differs only in index; this instance is left unchanged, and the
     * copy shares the same delegate objects because data class copy is shallow.
     */
    override fun withIndex(index: Int): PostItem {
        return this.copy(index = index)
    }

    override val viewCount: Int
        get() = sharedCount
}
