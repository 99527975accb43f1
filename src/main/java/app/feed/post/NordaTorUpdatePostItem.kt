/*
 * Models a feed post about a person's NordaTor update: a list of school, faculty, degree and
 * period records, plus like and comment data. Interface properties take their values from
 * differently named constructor fields. A replacement only for index comes from withIndex, which
 * data class copy builds.
 */
package app.feed.post

import career.model.UsagePeriod
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option
import app.feed.post.FeedItem.ActorGroupsItem
import app.feed.post.FeedItem.Comment
import app.feed.post.FeedItem.PostItem as Content
import app.feed.post.FeedItem.DetailFeedItem
import app.feed.post.FeedItem.FeedEntry
import app.feed.post.FeedItem.HasCommentCount
import app.feed.post.FeedItem.HasHeader
import app.feed.post.FeedItem.HasMessage
import app.feed.post.FeedItem.FeedSource.PersonSource
import app.feed.post.FeedItem.PostStats
import app.feed.post.FeedItem.PublisherItem
import app.feed.post.FeedItem.TitledItem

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

    /**
     * Holds one record of educationalRecords; data class equality compares all four fields.
     */
    data class NordaTor(
        val schoolName: String,
        val faculty: String,
        val degree: String,
        val period: UsagePeriod,
    )

    override val actorGroups: Option<FeedEntry> get() = subMessage

    override val style: PersonSource get() = header

    /**
     * The attendee count is the comment count, so both always report the same number.
     */
    override val attendeeCount: Int get() = commentCount

    /**
     * The reply count reports likeCount, not commentCount. A post with 5 likes and 2 comments
     * gives replyCount 5 and attendeeCount 2.
     */
    override val replyCount: Int get() = likeCount

    override val comments: Option<Comment> get() = firstComment

    /**
     * Follows isAlreadyLiked directly; nothing else sets it.
     */
    override val isFollowed: Boolean get() = isAlreadyLiked

    override val reactions: PostKind get() = postKind

    /**
     * Empty when likedPersonMessage is empty, so the title depends entirely on that message.
     */
    override val titles: Option<String> get() = likedPersonMessage

    /**
     * The copy shares the same educationalRecords list and other field references, since data
     * class copy is shallow.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
