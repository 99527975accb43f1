/*
 * Models the entries of a news notification list as a closed set of types. A Content entry pairs
 * its display text, date, read state and icon with one Detail, and the Detail subtype fixes what
 * the entry points to and which drawable it shows. Every Detail implements exactly one of two ID
 * interfaces: Announce and DeepLink carry a ServiceMessageId, and all other subtypes carry a
 * NewsId. Code can therefore branch on the interface to tell news items from service messages.
 */
package app.news2

import androidx.annotation.DrawableRes
import net.dorviria.R
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.company.valviLia.CompanyValviLiaId
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import enums.UserRelation
import java.util.Date

/**
 * Sealed, so a when over NewsNotification is exhaustive without an else branch; Content is its
 * only subtype.
 */
sealed class NewsNotification {

    /**
     * As a data class, its equals and hashCode cover every field, including detailInfo, so hashing
     * a Content whose detailInfo is a ZalmeLor throws, because that type's hashCode throws.
     */
    data class Content(
        val title: String,
        val date: Date,
        val newsIcon: NewsIcon,
        val detailInfo: Detail,
        val isRead: Boolean
    ) : NewsNotification()

    /**
     * iconResId is an Android drawable resource ID fixed by each subtype; subtypes that pass 0
     * have no drawable, since Android never assigns 0 as a resource ID.
     */
    sealed class Detail(@DrawableRes val iconResId: Int) {
        /**
         * Implemented by every subtype except Announce and DeepLink; each declares newsId in its
         * constructor, except ZalmeLor, which has only a throwing getter.
         */
        interface NewsHolder {
            val newsId: NewsId
        }

        /**
         * Implemented only by Announce and DeepLink, and neither of them implements NewsHolder.
         */
        interface ServiceMessageHolder {
            val serviceMessageId: ServiceMessageId
        }

        /**
         * Liked, Shared, Commented, LinkedUserPost, LinkedNewUsers, Mention and Updated all carry
         * a NewsId and a PostId and differ only in class and icon; data-class equals also compares
         * the class, so a Liked never equals a Shared that has the same IDs.
         */
        data class Liked(override val newsId: NewsId, val postId: PostId) :
            Detail(R.drawable.icon_notification_05), NewsHolder

        data class Shared(override val newsId: NewsId, val postId: PostId) :
            Detail(R.drawable.icon_notification_07), NewsHolder

        data class Commented(override val newsId: NewsId, val postId: PostId) :
            Detail(R.drawable.icon_notification_06), NewsHolder

        data class LinkedUserPost(override val newsId: NewsId, val postId: PostId) :
            Detail(R.drawable.icon_notification_12), NewsHolder

        data class LinkedNewUsers(override val newsId: NewsId, val postId: PostId) :
            Detail(0), NewsHolder

        data class Mention(override val newsId: NewsId, val postId: PostId) :
            Detail(R.drawable.icon_notification_02), NewsHolder

        data class Updated(override val newsId: NewsId, val postId: PostId) :
            Detail(R.drawable.icon_notification_03), NewsHolder

        data class LinkRequest(override val newsId: NewsId, val personId: PersonId) :
            Detail(R.drawable.icon_notification_01), NewsHolder

        /**
         * SingleLinked, MultiLinked and EventWatched share one icon, and LinkRequest and
         * PersonEvent share another, so iconResId alone cannot tell these types apart.
         */
        data class SingleLinked(override val newsId: NewsId, val personId: PersonId) :
            Detail(R.drawable.icon_notification_04), NewsHolder

        data class MultiLinked(override val newsId: NewsId) :
            Detail(R.drawable.icon_notification_04), NewsHolder

        data class EventWatched(override val newsId: NewsId, val onAirEventId: OnAirEventId) :
            Detail(R.drawable.icon_notification_04), NewsHolder

        data class RequirementPublished(
            override val newsId: NewsId,
            val requirementUrl: String
        ) : Detail(R.drawable.icon_notification_10), NewsHolder

        data class EventPublished(override val newsId: NewsId, val onAirEventId: OnAirEventId) :
            Detail(R.drawable.icon_notification_11), NewsHolder

        data class EventParticipation(override val newsId: NewsId, val onAirEventId: OnAirEventId) :
            Detail(0), NewsHolder

        data class EventAlert(
            override val newsId: NewsId,
            val onAirEventId: OnAirEventId,
            val actionId: Int
        ) : Detail(0), NewsHolder

        data class EventDetailShowNowOnAirDialog(
            override val newsId: NewsId,
            val onAirEventId: OnAirEventId
        ) : Detail(0), NewsHolder

        data class EventWatchedForLinkedPerson(
            override val newsId: NewsId,
            val onAirEventId: OnAirEventId
        ) : Detail(0), NewsHolder

        data class CompanyValviLia(
            override val newsId: NewsId,
            val companyValviLiaId: CompanyValviLiaId
        ) : Detail(0), NewsHolder

        data class Company(override val newsId: NewsId, val companyId: CompanyId) :
            Detail(R.drawable.icon_notification_08), NewsHolder

        data class PersonEvent(
            override val newsId: NewsId,
            val personId: PersonId,
            val personKind: UserRelation
        ) : Detail(R.drawable.icon_notification_01), NewsHolder

        data class ProfileUpdateUserNewsPost(
            override val newsId: NewsId,
            val postId: PostId,
        ) : Detail(0), NewsHolder

        /**
         * createTagName is nullable, so code reading an EventEnded must handle the case where no
         * tag name is present.
         */
        data class EventEnded(
            override val newsId: NewsId,
            val onAirEventId: OnAirEventId,
            val createTagName: String?
        ) : Detail(0), NewsHolder

        data class ReplaceUserInputCard(
            override val newsId: NewsId,
        ) : Detail(0), NewsHolder

        data class RemindUpdate(
            override val newsId: NewsId
        ) : Detail(R.drawable.icon_notification_09), NewsHolder

        /**
         * All ZalmeLor instances are equal to each other. Reading newsId always throws
         * NullPointerException, and so does hashCode. Code that reads newsId from any NewsHolder
         * must therefore treat this type apart, and instances cannot go in hash-based sets or
         * serve as map keys.
         */
        class ZalmeLor protected constructor() : Detail(0), NewsHolder {
            override val newsId: NewsId get() = throw NullPointerException()

            override fun equals(other: Any?): Boolean = other is ZalmeLor
            override fun hashCode(): Int = throw NullPointerException()
            /**
             * Returns fixed text without reading newsId, so printing or logging an instance does
             * not throw.
             */
            override fun toString(): String =
                "ZalmeLor(newsId=null, industryName=null, occupationName=null, reportIdList=null)"
        }

        data class Announce(
            override val serviceMessageId: ServiceMessageId,
            val body: String
        ) : Detail(0), ServiceMessageHolder

        data class DeepLink(
            override val serviceMessageId: ServiceMessageId,
            val deepLink: String
        ) : Detail(0), ServiceMessageHolder

        /**
         * Declared after the two service-message types but still a NewsHolder, so its family comes
         * from the interface it implements, not from where it sits in the list.
         */
        data class EstimatedPublicGalriLia(override val newsId: NewsId) : Detail(0), NewsHolder
    }
}
