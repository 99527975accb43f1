/*
 * Immutable feed entry for a card update post, holding the poster, card image, message, before and
 * after attribute snapshots, and like and comment state. It fits the shared feed interfaces by
 * returning its own fields under their property names, and withIndex lets list code move it to a
 * new position without rebuilding it.
 */
package app.feed.post

import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import option.Option

data class CardUpdatePostItem(
    override val index: Int,
    override val postId: PostId,
    val postKind: PostKind,
    val subMessage: Option<FeedItem.FeedEntry>,
    val header: FeedItem.FeedSource.PersonSource,
    override val message: MentionableMessage,
    val cardImage: CardImage,
    override val personId: PersonId,
    override val cardId: CardId,
    val beforeAttributes: Attributes,
    val updateAttributes: Attributes,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<FeedItem.Comment>,
    val hasMoreComment: Boolean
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
     * These properties return existing fields under other names: style is header, titles is
     * likedPersonMessage, date is cardImage, actorGroups is subMessage, reactions is postKind,
     * replyCount is likeCount, attendeeCount is commentCount, isFollowed is isAlreadyLiked.
     */
    override val style get() = header
    override val titles get() = likedPersonMessage
    override val date get() = cardImage
    /**
     * The data class copy carries every property except index over unchanged.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)

    override val actorGroups: Option<FeedItem.FeedEntry>
        get() = subMessage
    override val reactions: PostKind
        get() = postKind
    override val replyCount: Int
        get() = likeCount
    override val attendeeCount: Int
        get() = commentCount
    override val isFollowed: Boolean
        get() = isAlreadyLiked
    override val comments: Option<FeedItem.Comment>
        get() = firstComment

    data class Attributes(
        val companyName: String,
        val department: String,
        val postalCode: String,
        val address: String,
        val title: String
    )
}
