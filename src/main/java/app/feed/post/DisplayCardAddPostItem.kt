/*
 * Holds one feed post announcing an added card as an immutable value whose equals, hashCode and
 * toString cover every constructor field. Several FeedItem interface properties are getters that
 * read the constructor fields on each access instead of storing their own values. withIndex moves
 * the item to a new position by rebuilding it with a new index and every other field unchanged.
 * Because index is part of equals and hashCode, the same post at two positions compares unequal
 * and hashes differently.
 */
package app.feed.post

import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import option.Option

/**
 * Every property is a read-only val fixed at construction, so changing any value means building a
 * new item, as withIndex does for index.
 */
class DisplayCardAddPostItem(
    override val index: Int,                 // 全体のindex
    override val postId: PostId,
    val postKind: PostKind,
    val subMessage: Option<FeedItem.FeedEntry>,
    val header: FeedItem.FeedSource.PersonSource,
    override val message: MentionableMessage,
    val cardImage: CardImage,
    override val personId: PersonId,
    override val cardId: CardId,
    val updaterCompanyName: String,          // ユーザのcompanyName
    val updaterDepartment: String,           // ユーザのdepartment
    val updaterTitle: String,                // ユーザのtitle
    val updaterAddress: String,              // ユーザのaddress
    val likeCount: Int,             // いいねの数
    val isAlreadyLiked: Boolean,    // すでにいいねを押しているかどうか
    val commentCount: Int,          // コメントの件数
    val likedPersonMessage: Option<String>,
    val firstComment: Option<FeedItem.Comment>,
    val hasMoreComment: Boolean,
) : PostItem(),
    FeedItem.PostItem,
    FeedItem.DetailFeedItem,
    FeedItem.PostStats,
    FeedItem.ActorGroupsItem,
    FeedItem.HasMessage,
    FeedItem.HasHeader,
    FeedItem.HasCommentCount,
    FeedItem.TitledItem,
    FeedItem.CardFeedItem,
    FeedItem.LikeableItem {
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
     * Returns true at once for the same instance, then false for any other type. After that it
     * compares all 19 constructor fields in declaration order and returns false at the first
     * mismatch. The Option fields and nested types use their own equals, so their contents decide
     * the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayCardAddPostItem) return false
        if (index != other.index) return false
        if (postId != other.postId) return false
        if (postKind != other.postKind) return false
        if (subMessage != other.subMessage) return false
        if (header != other.header) return false
        if (message != other.message) return false
        if (cardImage != other.cardImage) return false
        if (personId != other.personId) return false
        if (cardId != other.cardId) return false
        if (updaterCompanyName != other.updaterCompanyName) return false
        if (updaterDepartment != other.updaterDepartment) return false
        if (updaterTitle != other.updaterTitle) return false
        if (updaterAddress != other.updaterAddress) return false
        if (likeCount != other.likeCount) return false
        if (isAlreadyLiked != other.isAlreadyLiked) return false
        if (commentCount != other.commentCount) return false
        if (likedPersonMessage != other.likedPersonMessage) return false
        if (firstComment != other.firstComment) return false
        if (hasMoreComment != other.hasMoreComment) return false

        return true
    }

    /**
     * Folds the same 19 fields as equals, so equal items always get equal hashes. Each step
     * multiplies by 31 and adds the next field's hash, and Int overflow wraps silently. For
     * example, index 2 starts the result at 2, and the next step gives 62 plus the hash of postId.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + postId.hashCode()
        result = 31 * result + postKind.hashCode()
        result = 31 * result + subMessage.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + cardImage.hashCode()
        result = 31 * result + personId.hashCode()
        result = 31 * result + cardId.hashCode()
        result = 31 * result + updaterCompanyName.hashCode()
        result = 31 * result + updaterDepartment.hashCode()
        result = 31 * result + updaterTitle.hashCode()
        result = 31 * result + updaterAddress.hashCode()
        // On the JVM an Int hashes to its own value, and a Boolean hashes to 1231 for true or 1237
        // for false.
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + isAlreadyLiked.hashCode()
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + likedPersonMessage.hashCode()
        result = 31 * result + firstComment.hashCode()
        result = 31 * result + hasMoreComment.hashCode()

        return result
    }

    /**
     * Prints every field by name in declaration order. Option values and nested types print
     * through their own toString.
     */
    override fun toString(): String {
        return "DisplayCardAddPostItem(index=$index, postId=$postId, postKind=$postKind, subMessage=${subMessage}, header=${header}, message=${message}, cardImage=${cardImage}, personId=$personId, cardId=$cardId, updaterCompanyName=$updaterCompanyName, updaterDepartment=$updaterDepartment, updaterTitle=$updaterTitle, updaterAddress=$updaterAddress, likeCount=$likeCount, isAlreadyLiked=$isAlreadyLiked, commentCount=$commentCount, likedPersonMessage=${likedPersonMessage}, firstComment=${firstComment}, hasMoreComment=$hasMoreComment)"
    }

    /**
     * Builds a new item with only index replaced. Every other reference is passed to the new item
     * as-is, so both items share the same nested values. Since index takes part in equals,
     * item.withIndex(3) equals item only when item.index is already 3.
     */
    override fun withIndex(index: Int): PostItem {
        return DisplayCardAddPostItem(
            index = index,
            postId = postId,
            postKind = postKind,
            subMessage = subMessage,
            header = header,
            message = message,
            cardImage = cardImage,
            personId = personId,
            cardId = cardId,
            updaterCompanyName = updaterCompanyName,
            updaterDepartment = updaterDepartment,
            updaterTitle = updaterTitle,
            updaterAddress = updaterAddress,
            likeCount = likeCount,
            isAlreadyLiked = isAlreadyLiked,
            commentCount = commentCount,
            likedPersonMessage = likedPersonMessage,
            firstComment = firstComment,
            hasMoreComment = hasMoreComment,
        )
    }
}
