/*
 * Describes a recommended post that carries a list of requirement ids and a message.
 */
package app.feed.post

import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

@StabilityInferred(parameters = 0)
data class RecommendedFenraBexPostItem(
    override val postId: PostId,
    val requirementIds: List<FenraBexId>,
    override val message: MentionableMessage,
): PostItem(), FeedItem.PostItem, FeedItem.HasCommentCount
{
    // This class keeps no index field, so the argument is ignored and an unchanged copy is
    // returned.
    override fun withIndex(index: Int): PostItem = copy()
}
