package app.feed.post

import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option
import post.PostElements.ActorGroupsItem
import post.PostElements.CompanyTag
import post.PostElements.CompanyTagsItem
import post.PostElements.Content
import post.PostElements.ContentInfo
import post.PostElements.DetailFeedItem
import post.PostElements.FeedEntry
import post.PostElements.HasCommentCount
import post.PostElements.HasHeader
import post.PostElements.HasMessage
import post.PostElements.Header.PersonSource
import post.PostElements.ListFeedItem
import post.PostElements.PostStats
import post.PostElements.PublisherItem
import post.PostElements.StatusItem
import post.PostElements.ThreadFeedItem
import post.PostElements.TitledItem

/**
 * ContentInfo, PostStats and TitledItem members are delegated to the objects passed in. Changing
 * one of those fields through copy changes what the matching interface reports.
 */
data class SharedLinkPostItem(
    override val index: Int,
    override val postId: PostId,
    val header: PersonSource,
    val subMessage: Option<FeedEntry>,
    override val message: MentionableMessage,
    override val companyTags: List<CompanyTag>,
    val isSharable: Boolean,
    val sharedCount: Int,
    val havingSharedLinkDetail: ContentInfo,
    val commentable: PostStats,
    val likeable: TitledItem,
) : PostItem(), Content, HasMessage, ActorGroupsItem, PublisherItem, HasCommentCount, StatusItem,
    ContentInfo by havingSharedLinkDetail,
    PostStats by commentable,
    TitledItem by likeable,
    HasHeader,
    DetailFeedItem,
    ListFeedItem,
    ThreadFeedItem,
    CompanyTagsItem {

    override val actorGroups: Option<FeedEntry> get() = subMessage

    override val style: PersonSource get() = header

    override val isPinned: Boolean get() = isSharable

    override val viewCount: Int get() = sharedCount

    /**
     * copy passes the same delegate objects, so the new item reports the same delegated values and
     * only index differs.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
