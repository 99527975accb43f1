/*
 * Holds a person-authored post with a shared link, building several feed interfaces out of its
 * fields. ContentInfo, TitledItem and PostStats are delegated to the objects passed in, so their
 * members come from those objects. The remaining interface members are mapped by hand onto
 * existing fields.
 */
package app.feed.post

import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class UserSharedLinkOfRequirementPostItem(
    override val index: Int,
    override val postId: PostId,
    val header: FeedItem.FeedSource.PersonSource,
    override val message: MentionableMessage,
    override val companyTags: List<FeedItem.CompanyTag>,
    val isSharable: Boolean,
    val sharedCount: Int,
    val havingSharedLinkDetail: FeedItem.ContentInfo,
    val likeable: FeedItem.TitledItem,
    val commentable: FeedItem.PostStats,
) : PostItem(),
    FeedItem.PostItem,
    FeedItem.HasHeader,
    FeedItem.HasMessage,
    FeedItem.HasCommentCount,
    FeedItem.CompanyTagsItem,
    FeedItem.ContentInfo by havingSharedLinkDetail,
    FeedItem.StatusItem,
    FeedItem.TitledItem by likeable,
    FeedItem.PostStats by commentable,
    FeedItem.PublisherItem {
    /**
     * style returns the person header itself.
     */
    override val style get() = header
    /**
     * isPinned reports isSharable, so a sharable post reads as pinned.
     */
    override val isPinned get() = isSharable
    /**
     * viewCount reports the share count, not a view count.
     */
    override val viewCount get() = sharedCount
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
