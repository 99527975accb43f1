/*
 * Models the data a social feed shows, as a root FeedItem interface with many small nested
 * capability interfaces plus value classes for comments, tags, sources, publishers and activity
 * entries. A feed item type gains fields by implementing the interfaces that apply, such as
 * PostItem for a postId, HasImage for an optional PostImage or PublisherItem for a person source.
 * FeedSource says where an item came from and Publisher says who posted it, and the source classes
 * hold a publisher. Nothing here holds shared state or needs calls in any order; it only declares
 * shapes.
 */
package app.feed.post

import androidx.annotation.DrawableRes
import java.util.ArrayList
import java.util.Date
import option.Option
import app.company3.CompanyLogo
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon

/**
 * Every nested interface extends FeedItem except ContentInfo and OnAirEventInfo, while the nested
 * data and abstract classes do not implement it.
 */
interface FeedItem {
    /**
     * These marker interfaces have no members, so a type that implements one can only be told
     * apart from others by a type check.
     */
    interface DetailFeedItem : FeedItem
    interface ListFeedItem : FeedItem
    data class Comment(
        val commentId: CommentId,
        val publisher: Publisher,
        val message: MentionableMessage,
        val postedAt: Date,
        val likeCount: Int,
        val isAlreadyLiked: Boolean,
    )

    interface PostStats : FeedItem {
        val reactions: PostKind
        /**
         * Option holds at most one Comment, not a list of comments.
         */
        val comments: Option<Comment>
        val attendeeCount: Int
    }

    interface CompanyTagsItem : FeedItem {
        val companyTags: List<CompanyTag>
    }

    interface TitledItem : FeedItem {
        val titles: Option<String>
        val replyCount: Int
        val isFollowed: Boolean
    }

    data class CompanyTag(
        val companyId: CompanyId,
        val name: String,
        val tagName: String,
        val address: String,
        val logoUrl: String,
    )
    /**
     * NikkeiSourceItem, ArticleItem and PublisherItem each declare style with a different final
     * FeedSource subclass, so no single class can implement two of them.
     */
    interface NikkeiSourceItem: FeedItem { val style : FeedSource.SystemTwoSource }

    interface ThreadFeedItem : FeedItem
    interface ArticleItem : FeedItem { val style : FeedSource.CompanySource }
    interface PublisherItem : FeedItem { val style: FeedSource.PersonSource }
    interface SystemSourceItem : FeedItem { val systemSource: FeedSource.SystemSource }

    /**
     * FeedEntry, FeedSource and Publisher are abstract but not sealed, so a when over them needs
     * an else branch.
     */
    abstract class FeedEntry {
        data class PlainTextEntry(
            val message: String,
        ) : FeedEntry()

        /**
         * Nothing ties totalActorCount to actors.size, so a maintainer must not assume the two
         * agree: for example, two named actors may come with a total of five.
         */
        data class HavingActorEntry(
            val kind: Kind,
            val actors: ArrayList<ActorInfo>,
            val totalActorCount: Int,
        ) : FeedEntry() {
            enum class Kind {
                COMMENT_FROM_LINKED_PERSON,
                LIKE_FROM_LINKED_PERSON,
                COMMENT_REPLIED_FROM_OWNER,
                EVENT_LIKE,
            }

            data class ActorInfo(
                val personId: PersonId,
                val name: String,
            )
        }
    }

    interface ActorGroupsItem : FeedItem { val actorGroups: Option<FeedEntry> }
    interface StatusItem : FeedItem {
        val isPinned: Boolean
        val viewCount: Int
    }
    interface PostItem : FeedItem { val postId: PostId }
    /**
     * Indexed and HasMessage both declare index as Int, so a class implementing both satisfies
     * them with one property.
     */
    interface Indexed : FeedItem { val index: Int }
    interface LikeableItem : FeedItem
    interface SharedPostItem : FeedItem

    /**
     * Because this extends PublisherItem, it also carries style: FeedSource.PersonSource.
     */
    interface CardFeedItem : PublisherItem {
        val cardId: CardId
        val personId: PersonId
        val date: CardImage
    }

    /**
     * Only PersonSource and CompanySource expose publisher and postedAt through an interface (as
     * style and date). SystemSource and NikkeiNewsSource have postedAt but no such interface, and
     * SystemTwoSource has no time at all.
     */
    abstract class FeedSource {
        data class PersonSource(
            val publisher: Publisher.PersonPublisher,
            val postedAt: Date,
        ) : FeedSource(), TimedPostSummary {
            /**
             * Both getters return the constructor fields on every access, so style and date are
             * only aliases for publisher and postedAt.
             */
            override val style get() = publisher
            override val date get() = postedAt
        }

        data class CompanySource(
            val publisher: Publisher.CompanyPublisher,
            val postedAt: Date,
        ) : FeedSource(), TimedPostItem {
            override val style get() = publisher
            override val date get() = postedAt
        }

        data class SystemSource(
            @DrawableRes val iconRes: Int,
            val title: String,
            val postedAt: Date,
        ) : FeedSource()

        data class SystemTwoSource(
            @DrawableRes val iconRes: Int,
            val title: String,
        ) : FeedSource()

        data class NikkeiNewsSource(
            @DrawableRes val iconRes: Int,
            val title: String,
            val postedAt: Date,
        ) : FeedSource()
    }

    abstract class Publisher {
        data class PersonPublisher(
            val personId: PersonId,
            val icon: UserIcon,
            val name: String,
            val companyNameDepartmentAndTitle: String,
            @DrawableRes val statusIcon: Int,
            val isFeedFollowed: Boolean,
            val isMe: Boolean,
        ) : Publisher()

        data class CompanyPublisher(
            val companyId: CompanyId,
            val name: String,
            val isFeedFollowed: Boolean,
            val icon: CompanyLogo,
        ) : Publisher()
    }

    data class PostImage(
        val path: String,
        val width: Int,
        val height: Int,
    )

    /**
     * ContentInfo and OnAirEventInfo do not extend FeedItem, so implementing them does not make a
     * type a FeedItem.
     */
    interface ContentInfo {
        val body: String
        val title: String
        val subtitle: String
        val link: String
        val width: Int
        val height: Int
        val imageSize: ImageSize
        val isVisible: Boolean
        /**
         * value holds the short code for each size, such as "S" for SMALL, while the empty
         * companion object gives extension functions on ImageSize.Companion a receiver.
         */
        enum class ImageSize(val value: String) {
            SMALL("S"),
            LARGE("L"),
            UNKNOWN("UNKNOWN");
            companion object
        }
    }
    interface OnAirEventInfo {
        val isLive: Boolean
        val eventId: OnAirEventId
        val attendeeCount: Int
    }

    interface HasCommentCount : FeedItem { val message : MentionableMessage }
    interface HasMessage : FeedItem { val index: Int }
    interface HasImage : FeedItem { val image: Option<PostImage> }
    interface HasHeader : FeedItem
}
