/*
 * Holds one feed post in which a person added a past card, with the card image, the career period
 * and the updater's company, department and title. It exposes its own fields through the FeedItem
 * interfaces by getters that return a constructor field directly. Any code that reads the item
 * through those interfaces therefore sees the same values as the named fields. withIndex is the
 * only way the class changes its position value: it makes a new copy and leaves the receiver
 * unchanged.
 */
package app.feed.post

import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import option.Option
import java.util.Date

/**
 * 過去の名刺を追加した 投稿
 */
data class PastCardAddPostItem(
    override val index: Int,
    override val postId: PostId,
    val postKind: PostKind,
    val subMessage: Option<FeedItem.FeedEntry>,
    val header: FeedItem.FeedSource.PersonSource,
    override val message: MentionableMessage,
    val cardImage: CardImage,
    override val personId: PersonId,
    override val cardId: CardId,
    val careerDateFrom: Date,
    val careerDateTo: Date,
    val updaterCompanyName: String,
    val updaterDepartment: String,
    val updaterTitle: String,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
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
    FeedItem.CardFeedItem {

    /**
     * Each getter below reads its field on every access, so a copy made by withIndex keeps the
     * same mapping; actorGroups returns subMessage.
     */
    override val actorGroups get() = subMessage

    override val style get() = header

    override val titles get() = likedPersonMessage

    override val isFollowed get() = isAlreadyLiked

    /**
     * replyCount reports likeCount, and attendeeCount below reports commentCount.
     */
    override val replyCount get() = likeCount

    override val attendeeCount get() = commentCount

    override val comments get() = firstComment

    override val reactions get() = postKind

    /**
     * The interface property date is typed CardImage here and returns cardImage.
     */
    override val date: CardImage get() = cardImage

    /** index を差し替えたコピーを返す */
    override fun withIndex(index: Int): app.feed.post.PostItem = copy(index = index)
}
