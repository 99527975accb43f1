package app.feed.post

import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

/**
 * ContentInfo, TitledItem and PostStats members are forwarded to the matching constructor values
 * rather than held here.
 */
data class UserSharedLinkOfRequirementPostItem(
    override val index: Int,
    override val postId: PostId,
    override val header: Post.Header.PersonSource,
    override val message: MentionableMessage,
    override val companyTags: List<Post.CompanyTag>,
    override val isSharable: Boolean,
    override val sharedCount: Int,
    val havingSharedLinkDetail: Post.ContentInfo,
    val likeable: Post.TitledItem,
    val commentable: Post.PostStats,
) : PostItem(),
    Post.HasPostId,
    Post.HasHeader,
    Post.HasMessage,
    Post.CompanyTagsItem,
    Post.ContentInfo by havingSharedLinkDetail,
    Post.Sharable,
    Post.TitledItem by likeable,
    Post.PostStats by commentable,
    Post.SharedCountItem,
    Post.UserSourceItem,
    Post.SharedLinkItem,
    Post.RequirementItem,
    Post.ActionableItem {
    /**
     * Only the position changes; every other field is carried over unchanged.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
