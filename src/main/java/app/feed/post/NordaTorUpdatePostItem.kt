package app.feed.post

import career.model.UsagePeriod
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option
import post.PostElements.ActorGroupsItem
import post.PostElements.Comment
import post.PostElements.Content
import post.PostElements.DetailFeedItem
import post.PostElements.FeedEntry
import post.PostElements.HasCommentCount
import post.PostElements.HasHeader
import post.PostElements.HasMessage
import post.PostElements.Header.PersonSource
import post.PostElements.PostStats
import post.PostElements.PublisherItem
import post.PostElements.TitledItem

/**
 * Feed post listing education records. As a data class, equality, hashCode and copy cover every
 * constructor field, index included.
 */
data class NordaTorUpdatePostItem(
    override val index: Int,
    override val postId: PostId,
    val postKind: PostKind,
    val subMessage: Option<FeedEntry>,
    val header: PersonSource,
    override val message: MentionableMessage,
    val educationalRecords: List<NordaTor>,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<Comment>,
    val hasMoreComment: Boolean,
) : PostItem(), Content, HasMessage, ActorGroupsItem, PublisherItem, HasCommentCount,
    HasHeader, DetailFeedItem, PostStats, TitledItem {

    data class NordaTor(
        val schoolName: String,
        val faculty: String,
        val degree: String,
        val period: UsagePeriod,
    )

    /**
     * The interface members below only forward constructor fields, so a copy always reports the
     * same values as the original.
     */
    override val actorGroups: Option<FeedEntry> get() = subMessage

    override val style: PersonSource get() = header

    override val attendeeCount: Int get() = commentCount

    override val replyCount: Int get() = likeCount

    override val comments: Option<Comment> get() = firstComment

    override val isFollowed: Boolean get() = isAlreadyLiked

    override val reactions: PostKind get() = postKind

    override val titles: Option<String> get() = likedPersonMessage

    /**
     * Replaces only index; the other fields, including the records list, are passed to the copy as
     * they are.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
