/*
 * Holds one feed notice that several past cards were updated, carrying each change as a
 * ChangedPastCard in list order. Like the single-card post, it answers the FeedItem interfaces
 * through getters that return its constructor fields directly. It also implements StatusItem,
 * which the single-card post does not. isPinned reports isSharable and viewCount reports
 * sharedCount. withIndex returns a copy that differs only in index.
 */
package app.feed.post

import net.dorviria.domain.card.CardId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option
import career.model.UsagePeriod

/**
 * 過去の名刺分更新通知
 */
data class PastCardsChangedPostItem(
    override val index: Int,
    override val postId: PostId,
    val postKind: PostKind,
    val subMessage: Option<FeedItem.FeedEntry>,
    val header: FeedItem.FeedSource.PersonSource,
    override val message: MentionableMessage,
    val cards: List<ChangedPastCard>,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val isSharable: Boolean,
    val sharedCount: Int,
    val firstComment: Option<FeedItem.Comment>,
    val hasMoreComment: Boolean,
) : PostItem(),
    FeedItem.PostItem,
    FeedItem.HasMessage,
    FeedItem.ActorGroupsItem,
    FeedItem.PublisherItem,
    FeedItem.HasCommentCount,
    FeedItem.HasHeader,
    FeedItem.DetailFeedItem,
    FeedItem.PostStats,
    FeedItem.TitledItem,
    FeedItem.StatusItem {

    override val actorGroups get() = subMessage

    override val style get() = header

    override val attendeeCount get() = commentCount

    /**
     * isPinned is backed by isSharable, so it is true exactly when the post can be shared.
     */
    override val isPinned get() = isSharable

    override val replyCount get() = likeCount

    override val comments get() = firstComment

    override val isFollowed get() = isAlreadyLiked

    override val reactions get() = postKind

    override val titles get() = likedPersonMessage

    /**
     * viewCount returns sharedCount unchanged.
     */
    override val viewCount get() = sharedCount

    /** index を差し替えたコピーを返す */
    override fun withIndex(index: Int): app.feed.post.PostItem = copy(index = index)

    /**
     * Each entry pairs a usage period with the updated card's id and the company, department and
     * title recorded for it.
     */
    data class ChangedPastCard(
        val period: UsagePeriod,
        val updateCardId: CardId,
        val companyName: String,
        val department: String,
        val title: String,
    )
}
