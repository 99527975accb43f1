/*
 * Models a feed post about a card added for a person, carrying the updater's company, department
 * and title, like and comment state, and an optional first comment. The FeedItem interfaces are
 * satisfied by getters that forward to this class's own fields, so code reading through an
 * interface sees those fields. withIndex copies the item at a new position.
 */
package app.feed.post

import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import option.Option

@StabilityInferred(parameters = 0)
data class CurrentSubCardAddPostItem(
    override val index: Int,
    override val postId: PostId,
    val postKind: PostKind,
    val subMessage: Option<FeedItem.FeedEntry>,
    val header: FeedItem.FeedSource.PersonSource,
    override val message: MentionableMessage,
    val cardImage: CardImage,
    override val personId: PersonId,
    override val cardId: CardId,
    val updaterCompanyName: String,
    val updaterDepartment: String,
    val updaterTitle: String,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<FeedItem.Comment>,
    val hasMoreComment: Boolean,
) : PostItem(), FeedItem.PostItem, FeedItem.ActorGroupsItem, FeedItem.PublisherItem, FeedItem.HasMessage,
    FeedItem.HasCommentCount, FeedItem.HasHeader, FeedItem.DetailFeedItem, FeedItem.PostStats,
    FeedItem.TitledItem, FeedItem.CardFeedItem {
    /**
     * Each getter reads one constructor field, so interface values and direct fields stay in step;
     * for example, replyCount returns likeCount and isFollowed returns isAlreadyLiked.
     */
    override val actorGroups get() = subMessage
    override val style get() = header
    override val reactions get() = postKind
    override val comments get() = firstComment
    override val attendeeCount get() = commentCount
    override val titles get() = likedPersonMessage
    override val replyCount get() = likeCount
    override val isFollowed get() = isAlreadyLiked
    override val date get() = cardImage

    /**
     * Only index changes; every other field is carried over by copy.
     */
    override fun withIndex(index: Int): PostItem {
        return copy(index= index)
    }
}
