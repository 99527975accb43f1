/*
 * Models a feed post that shares a link, with a message, company tags and a share count. Three
 * interfaces are satisfied by class delegation to constructor objects, so much of its behaviour
 * lives in havingSharedLinkDetail, commentable and likeable. The class maps only the header, the
 * sub-entry, the pin flag and the view count itself.
 */
package app.feed.post

import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option
import app.feed.post.FeedItem.ActorGroupsItem
import app.feed.post.FeedItem.CompanyTag
import app.feed.post.FeedItem.CompanyTagsItem
import app.feed.post.FeedItem.PostItem as Content
import app.feed.post.FeedItem.ContentInfo
import app.feed.post.FeedItem.DetailFeedItem
import app.feed.post.FeedItem.FeedEntry
import app.feed.post.FeedItem.HasCommentCount
import app.feed.post.FeedItem.HasHeader
import app.feed.post.FeedItem.HasMessage
import app.feed.post.FeedItem.FeedSource.PersonSource
import app.feed.post.FeedItem.ListFeedItem
import app.feed.post.FeedItem.PostStats
import app.feed.post.FeedItem.PublisherItem
import app.feed.post.FeedItem.StatusItem
import app.feed.post.FeedItem.ThreadFeedItem
import app.feed.post.FeedItem.TitledItem

/**
 * Interface members that the body does not override go to the matching delegate object. Any member
 * the body overrides takes precedence over the delegate.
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

    /**
     * Pinned status reports isSharable, so a sharable post always reads as pinned.
     */
    override val isPinned: Boolean get() = isSharable

    /**
     * A post shared 3 times reports viewCount 3.
     */
    override val viewCount: Int get() = sharedCount

    /**
     * Data class copy is shallow, so the copy keeps the same three delegate objects and
     * companyTags list.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
