package app.feed.post

import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import option.Option

/**
 * As a data class, equality covers every field. A change in likeCount, isAlreadyLiked,
 * commentCount or firstComment therefore gives an unequal item.
 */
@StabilityInferred(parameters = 0)
data class CurrentSubCardAddPostItem(
    override val index: Int,
    override val postId: PostId,
    override val postKind: PostKind,
    override val subMessage: Option<FeedEntry.SubMessage>,
    override val header: FeedEntry.FeedSource.PersonSource,
    override val message: MentionableMessage,
    override val cardImage: CardImage,
    override val personId: PersonId,
    override val cardId: CardId,
    val updaterCompanyName: String,
    val updaterDepartment: String,
    val updaterTitle: String,
    override val likeCount: Int,
    override val isAlreadyLiked: Boolean,
    override val commentCount: Int,
    override val likedPersonMessage: Option<String>,
    override val firstComment: Option<FeedEntry.Comment>,
    val hasMoreComment: Boolean,
) : PostItem(), FeedEntry.PostEntry, FeedEntry.ActorGroupsItem, FeedEntry.PublisherItem, FeedEntry.HasMessage,
    FeedEntry.HasCommentCount, FeedEntry.HasHeader, FeedEntry.DetailFeedItem, FeedEntry.PostStats,
    FeedEntry.TitledItem, FeedEntry.CardFeedItem {

    /**
     * Only index changes, so two items that differ just in position share all post data.
     */
    override fun withIndex(index: Int): PostItem {
        return copy(index= index)
    }
}
