/*
 * Represents a feed post listing people whose skill tags were updated, with a system source header
 * that it also exposes as systemSource; withIndex copies the item at a new feed position.
 */
package app.feed.post

import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon

data class UpdatedSkillTagPostItem(
    override val index: Int,
    override val postId: PostId,
    override val message: MentionableMessage,
    val header: FeedItem.FeedSource.SystemSource,
    val skillTaggedPerson: List<SkillTaggedPerson>,
) : PostItem(), FeedItem.HasCommentCount, FeedItem.PostItem, FeedItem.SystemSourceItem, FeedItem.HasMessage {
    override val systemSource get() = header

    override fun withIndex(index: Int): PostItem = copy(index = index)

    /**
     * One listed person; skillNames is a mutable ArrayList, and equality compares its contents at
     * the moment of the check.
     */
    data class SkillTaggedPerson(
        val personId: PersonId,
        val photoImage: UserIcon,
        val name: String,
        val companyName: String,
        val title: String,
        val department: String,
        val skillNames: ArrayList<String>,
    )
}
