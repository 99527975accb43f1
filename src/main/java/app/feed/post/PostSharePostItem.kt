/*
 * Models a post that shares another post as an immutable feed item. Each interface member is a
 * getter over a constructor field: actorGroups reads subMessage, attendeeCount reads commentCount,
 * reactions reads postKind, isPinned reads isSharable, isFollowed reads isAlreadyLiked, viewCount
 * reads sharedCount, titles reads likedPersonMessage, replyCount reads likeCount and comments
 * reads firstComment. The shared post, when present, is held as a nested SourcePostItem. Its
 * sealed PostHeader separates company publishers from person publishers.
 */
package app.feed.post

import app.feed.post.FeedItem.ActorGroupsItem
import app.feed.post.FeedItem.Comment
import app.feed.post.FeedItem.ContentInfo
import app.feed.post.FeedItem.FeedEntry
import app.feed.post.FeedItem.FeedSource
import app.feed.post.FeedItem.HasCommentCount
import app.feed.post.FeedItem.HasHeader
import app.feed.post.FeedItem.HasImage
import app.feed.post.FeedItem.HasMessage
import app.feed.post.FeedItem.PostItem as HasPostId
import app.feed.post.FeedItem.ListFeedItem
import app.feed.post.FeedItem.PostImage
import app.feed.post.FeedItem.PostStats
import app.feed.post.FeedItem.Publisher.CompanyPublisher
import app.feed.post.FeedItem.Publisher.PersonPublisher
import app.feed.post.FeedItem.PublisherItem
import app.feed.post.FeedItem.SharedPostItem
import app.feed.post.FeedItem.StatusItem
import app.feed.post.FeedItem.ThreadFeedItem
import app.feed.post.FeedItem.TitledItem
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option
import java.util.Date

/**
 * 「共有」を表すPostItem
 */
data class PostSharePostItem(
    override val index: Int,
    override val postId: PostId,
    val postKind: PostKind,
    val subMessage: Option<FeedEntry>,
    val header: FeedSource.PersonSource,
    override val message: MentionableMessage,
    val sourcePostItem: Option<SourcePostItem>,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val isSharable: Boolean,
    val sharedCount: Int,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<Comment>,
    val hasMoreComment: Boolean
) : PostItem(),
    HasPostId,
    HasMessage,
    ActorGroupsItem,
    PublisherItem,
    HasCommentCount,
    StatusItem,
    PostStats,
    TitledItem,
    HasHeader,
    ListFeedItem,
    ThreadFeedItem,
    SharedPostItem {
    /**
     * No type is declared here, so the type is inferred from subMessage as Option<FeedEntry>.
     */
    override val actorGroups get() = subMessage

    override val style: FeedSource.PersonSource
        get() = header

    override val attendeeCount: Int
        get() = commentCount

    override val reactions: PostKind
        get() = postKind

    override val isPinned: Boolean
        get() = isSharable

    override val isFollowed: Boolean
        get() = isAlreadyLiked

    override val viewCount: Int
        get() = sharedCount

    override val titles: Option<String>
        get() = likedPersonMessage

    /**
     * Reports likeCount, while commentCount is exposed through attendeeCount instead.
     */
    override val replyCount: Int
        get() = likeCount

    override val comments: Option<Comment>
        get() = firstComment

    /**
     * Copies with only the index replaced, so repositioning in a list never mutates the existing
     * item.
     */
    override fun withIndex(index: Int): PostItem {
        return this.copy(index = index)
    }

    /**
     * Holds the post being shared. Because linkDetail and image are Options, a source without a
     * link preview or an image can still be represented, and image meets the HasImage contract.
     */
    data class SourcePostItem(
        val postId: PostId,
        val header: PostHeader,
        val message: MentionableMessage,
        val linkDetail: Option<ContentInfo>,
        override val image: Option<PostImage>
    ) : HasImage {

        /**
         * Because PostHeader is sealed, a when over it can cover CompanyHeader and PersonHeader
         * without an else branch. Each subclass narrows style to its own publisher type.
         */
        sealed class PostHeader() {
            abstract val style: FeedItem.Publisher
            abstract val date: Date


            /**
             * Company variant that also implements TimedPostItem, whereas PersonHeader implements
             * TimedPostSummary, so the two headers meet different extra interfaces.
             */
            data class CompanyHeader(
                val publisher: CompanyPublisher,
                val postedAt: Date
            ) : PostHeader(), TimedPostItem {

                override val style: CompanyPublisher
                    get() = publisher

                /**
                 * Exposes postedAt as the date required by PostHeader.
                 */
                override val date: Date
                    get() = postedAt
            }

            data class PersonHeader(
                val publisher: PersonPublisher,
                val postedAt: Date
            ) : PostHeader(), TimedPostSummary {

                override val style: PersonPublisher
                    get() = publisher

                override val date: Date
                    get() = postedAt
            }
        }
    }

}
