package app.feed.mapper

import app.company3.CompanyLogo
import app.feed.parser.toMention
import app.feed.post.FeedItem
import app.mention.suggest.PlaceHolderResolver
import app.model.PostCard
import app.model.PostEntity
import app.model.PostRef
import app.model.PostTarget
import app.person2.LinkStatusIcon
import imageloading.LoadableImage
import io.realm.RealmList
import java.util.Date
import net.dorviria.R
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.mention.MentionMessageParser
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.user.UserIcon
import option.Option
import option.toOption

/**
 * 投稿からmapとしたアイテムを創出する。
 */
class PostMapper(private val mentionResolver: PlaceHolderResolver) {
    /** A stored comment as the feed shows it: its publisher, the message with its mentions resolved, and its likes. */
    fun toComment(comment: PostCard): FeedItem.Comment =
        FeedItem.Comment(
            commentId = CommentId(comment.cardId),
            publisher = comment.person?.let(::toPublisher)
                ?: comment.card?.let(::toPublisher)
                ?: throw IllegalStateException("comment ${comment.cardId} has no publisher"),
            message = toMessage(comment.note, comment.items),
            postedAt = Date(comment.sortKey),
            likeCount = comment.position,
            isAlreadyLiked = comment.hidden,
        )

    /** The post's latest comment (comments are stored in the order the server lists them), if any. */
    fun likeUsers(post: PostEntity): Option<FeedItem.Comment> = post.cards.lastOrNull()?.let(::toComment).toOption()

    /** The name of the first liker whose profile came with the like (a linked person), if any. */
    fun likeSummary(post: PostEntity): Option<String> =
        post.items.firstOrNull { it.owner != null }?.owner?.fullName.toOption()

    private fun toMessage(text: String, mentions: RealmList<PostTarget>): MentionableMessage =
        MentionMessageParser(text, mentions.map { it.toMention() }).apply { resolver = mentionResolver }.toMentionableMessage()

    private fun toPublisher(person: PersonProfile): FeedItem.Publisher.PersonPublisher =
        FeedItem.Publisher.PersonPublisher(
            personId = person.personId,
            icon = if (person.photoUrl.isEmpty()) UserIcon.NoImage else UserIcon.Url(person.photoUrl),
            name = person.fullName,
            companyNameDepartmentAndTitle = listOf(person.companyName, person.department, person.title)
                .filter { it.isNotEmpty() }.joinToString(" "),
            statusIcon = LinkStatusIcon.resolve(person.getKindType(), person.linked).iconResId,
            isFeedFollowed = person.feedFollowed ?: false,
            isMe = person.isMe,
        )

    // A company profile as CompanyProfileMapper stores it: id in recordKey, name in cardId, logo URL in region,
    // the followed flag in flagD.
    private fun toPublisher(company: CardRecord): FeedItem.Publisher.CompanyPublisher =
        FeedItem.Publisher.CompanyPublisher(
            companyId = CompanyId(company.recordKey),
            name = company.cardId,
            isFeedFollowed = company.flagD,
            icon = if (company.region.isEmpty()) CompanyLogo.NoImageLogo else CompanyLogo.UrlLogo(company.region),
        )

    /** An article image fetched from its URL; the no-image placeholder shows while it loads and when it fails. */
    data class UrlLink(override val url: String) : LoadableImage {
        override val placeholderImageResId: Int get() = R.drawable.no_image_placeholder
        override val errorImageResId: Int get() = placeholderImageResId
    }

    /** 終了時間の昇順で並べる。 */
    class EndTimeComparator : Comparator<PostRef> {
        /**
         * If getEndTime returns null, compareValues orders that entry before any non-null time.
         */
        override fun compare(first: PostRef, second: PostRef): Int {
            return compareValues(first.endTime, second.endTime)
        }
    }

    companion object {
        /** True when the post mentions more than one person. */
        @JvmStatic
        fun hasMultipleRecipients(post: PostEntity): Boolean = post.mentions.size > 1
    }
}
