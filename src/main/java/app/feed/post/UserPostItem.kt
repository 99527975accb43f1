/*
 * Represents a person-sourced feed post with its kind, an optional sub-entry, a header, the
 * message, an optional image, like, share and comment counters, an optional liked-by message, an
 * optional first comment and a flag for further comments. Its many FeedItem interfaces are met by
 * getters that return stored fields directly, so each interface property is a second name for one
 * constructor value. Equality and hashing cover all fifteen fields, and withIndex copies the item
 * into a new position.
 */
package app.feed.post

import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option

class UserPostItem(
    override val index: Int,
    override val postId: PostId,
    val postKind: PostKind,
    val subMessage: Option<FeedItem.FeedEntry>,
    val header: FeedItem.FeedSource.PersonSource,
    override val message: MentionableMessage,
    override val image: Option<FeedItem.PostImage>,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val isSharable: Boolean,
    val sharedCount: Int,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<FeedItem.Comment>,
    val hasMoreComment: Boolean,
) : PostItem(), FeedItem.HasMessage, FeedItem.PostItem, FeedItem.ActorGroupsItem, FeedItem.PublisherItem, FeedItem.HasHeader, FeedItem.HasCommentCount, FeedItem.StatusItem, FeedItem.PostStats, FeedItem.TitledItem, FeedItem.DetailFeedItem, FeedItem.ListFeedItem, FeedItem.ThreadFeedItem, FeedItem.HasImage {
    /**
     * The mapping is fixed. actorGroups is subMessage, style is header, isPinned is isSharable,
     * viewCount is sharedCount, reactions is postKind, comments is firstComment, attendeeCount is
     * commentCount, titles is likedPersonMessage, replyCount is likeCount, and isFollowed is
     * isAlreadyLiked. Changing one field changes what every view built on it reports.
     */
    override val actorGroups get() = subMessage
    override val style get() = header
    override val isPinned get() = isSharable
    override val viewCount get() = sharedCount
    override val reactions get() = postKind
    override val comments get() = firstComment
    override val attendeeCount get() = commentCount
    override val titles get() = likedPersonMessage
    override val replyCount get() = likeCount
    override val isFollowed get() = isAlreadyLiked

    /**
     * All fifteen fields must match, including index, so the same post at two list positions is
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPostItem) return false

        if (index != other.index) return false
        if (postId != other.postId) return false
        if (postKind != other.postKind) return false
        if (subMessage != other.subMessage) return false
        if (header != other.header) return false
        if (message != other.message) return false
        if (image != other.image) return false
        if (likeCount != other.likeCount) return false
        if (isAlreadyLiked != other.isAlreadyLiked) return false
        if (isSharable != other.isSharable) return false
        if (sharedCount != other.sharedCount) return false
        if (commentCount != other.commentCount) return false
        if (likedPersonMessage != other.likedPersonMessage) return false
        if (firstComment != other.firstComment) return false
        return hasMoreComment == other.hasMoreComment
    }

    /**
     * Int counters are added directly and Booleans use their Boolean hash. The Option fields rely
     * on their own hashCode.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + postId.hashCode()
        result = 31 * result + postKind.hashCode()
        result = 31 * result + subMessage.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + likeCount
        result = 31 * result + isAlreadyLiked.hashCode()
        result = 31 * result + isSharable.hashCode()
        result = 31 * result + sharedCount
        result = 31 * result + commentCount
        result = 31 * result + likedPersonMessage.hashCode()
        result = 31 * result + firstComment.hashCode()
        result = 31 * result + hasMoreComment.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserPostItem(index=$index, " +
                "postId=$postId, " +
                "postKind=$postKind, " +
                "subMessage=$subMessage, " +
                "header=$header, " +
                "message=$message, " +
                "image=$image, " +
                "likeCount=$likeCount, " +
                "isAlreadyLiked=$isAlreadyLiked, " +
                "isSharable=$isSharable, " +
                "sharedCount=$sharedCount, " +
                "commentCount=$commentCount, " +
                "likedPersonMessage=$likedPersonMessage, " +
                "firstComment=$firstComment, " +
                "hasMoreComment=$hasMoreComment)"
    }

    /**
     * Arguments are positional and must follow the constructor order exactly. Several neighbours
     * share a type: likeCount, sharedCount and commentCount are all Int, and isAlreadyLiked and
     * isSharable are both Boolean. A swap between them would still compile.
     */
    override fun withIndex(index: Int): PostItem {
        return UserPostItem(
            index,
            postId,
            postKind,
            subMessage,
            header,
            message,
            image,
            likeCount,
            isAlreadyLiked,
            isSharable,
            sharedCount,
            commentCount,
            likedPersonMessage,
            firstComment,
            hasMoreComment
        )
    }
}
