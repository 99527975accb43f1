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
 * Marker type. A feed item's abilities come from whichever sub-interfaces below it also
 * implements, so one item can combine several of them.
 */
interface FeedItem {
    interface DetailFeedItem : FeedItem
    interface ListFeedItem : FeedItem
    /**
     * Not a FeedItem. It is only reached through PostStats.comments, which holds at most one
     * comment.
     */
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
    interface NikkeiSourceItem: FeedItem { val nikkeiSource : FeedSource.System2 }

    interface ThreadFeedItem : FeedItem
    interface ArticleItem : FeedItem { val style : FeedSource.Company }
    interface PublisherItem : FeedItem { val style: FeedSource.Person }
    interface SystemSourceItem : FeedItem { val systemSource: FeedSource.System }

    /**
     * Not sealed, so a `when` over FeedEntry needs an else branch. The same holds for FeedSource
     * and Publisher.
     */
    abstract class FeedEntry {
        data class PlainText(
            val message: String,
        ) : FeedEntry()

        /**
         * Nothing ties totalActorCount to actors.size. Because actors is a mutable ArrayList,
         * changing it also changes equals and hashCode of this data class.
         */
        data class HavingActor(
            val kind: ActorKind,
            val actors: ArrayList<Actor>,
            val totalActorCount: Int,
        ) : FeedEntry() {
            enum class ActorKind {
                COMMENT_FROM_LINKED_PERSON,
                LIKE_FROM_LINKED_PERSON,
                COMMENT_REPLIED_FROM_OWNER,
                EVENT_LIKE,
            }

            data class Actor(
                val personId: PersonId,
                val name: String,
            )
        }
    }

    interface ActorGroupsItem : FeedItem { val entry: Option<FeedEntry> }
    interface StatusItem : FeedItem {
        val isActive: Boolean
        val count: Int
    }
    interface PostItem : FeedItem { val postId: PostId }

    /**
     * Because this extends PublisherItem, it also carries style: FeedSource.Person.
     */
    interface CardFeedItem : PublisherItem {
        val cardId: CardId
        val personId: PersonId
        val date: CardImage
    }

    /**
     * Only Person and Company expose publisher and postedAt through an interface. System and
     * NikkeiNews have postedAt but no such interface, and System2 has no time at all.
     */
    abstract class FeedSource {
        data class Person(
            override val publisher: Publisher.Person,
            override val postedAt: Date,
        ) : FeedSource(), TimedPostSummary

        data class Company(
            override val publisher: Publisher.Company,
            override val postedAt: Date,
        ) : FeedSource(), TimedPostItem

        data class System(
            @DrawableRes val iconRes: Int,
            val title: String,
            val postedAt: Date,
        ) : FeedSource()

        data class System2(
            @DrawableRes val iconRes: Int,
            val title: String,
        ) : FeedSource()

        data class NikkeiNews(
            @DrawableRes val iconRes: Int,
            val title: String,
            val postedAt: Date,
        ) : FeedSource()
    }

    abstract class Publisher {
        data class Person(
            val personId: PersonId,
            val icon: UserIcon,
            val name: String,
            val companyNameDepartmentAndTitle: String,
            @DrawableRes val statusIcon: Int,
            val isFeedFollowed: Boolean,
            val isMe: Boolean,
        ) : Publisher()

        data class Company(
            val companyId: CompanyId,
            val name: String,
            val isFeedFollowed: Boolean,
            val icon: CompanyLogo,
        ) : Publisher()
    }

    data class Image(
        val path: String,
        val width: Int,
        val height: Int,
    )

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
         * The empty companion lets extension functions be declared on ImageSize.Companion.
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
    interface HasImage : FeedItem { val image: Option<Image> }
    interface HasHeader : FeedItem
}
