/*
 * Presents news items and service messages kept in Realm as one observable list of
 * NewsNotification.Content, ordered newest first. NewsList merges two Realm query streams. On each
 * emission it remaps both result sets, rebuilds a cached sorted list, and then emits
 * DataSetChanged through one shared stream. Until that cache exists, get and size read through
 * Realm with ReadNewsItemsQuery. The two extension functions turn a RealmNewsItem (or null when
 * its type has no mapping) and a NotificationEntity into the same Content type, so both kinds sort
 * together by date.
 */
package news

import com.google.gson.Gson
import app.company3.CompanyLogo
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import java.util.Date
import json.nonNull
import json.parseDateOrThrow
import net.dorviria.datasource.realm.entity.NotificationEntity
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.datasource.realm.entity.RealmNewsItem.NotificationType as NewsType
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.company.valviLia.CompanyValviLiaId
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon
import app.news2.NewsIcon
import app.news2.NewsNotification
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import enums.UserRelation
import app.realm.LiveRealm
import ixrolia.queryObservableMapped

/**
 * Reads are only cheap after observeChanges has been subscribed and has emitted once, because that
 * is the only place cachedItems gets filled.
 */
class NewsList constructor(
    private val realmManager: LiveRealm,
) : ObservableList<NewsNotification.Content> {
    /**
     * Assigned by the news query's doOnSubscribe callback. While it is still null, the cache step
     * treats it as an empty list instead of failing.
     */
    internal var newsResults: RealmResults<RealmNewsItem>? = null
    /**
     * A null value maps to an empty list in the cache step, so news can be shown before any
     * service messages are available.
     */
    var serviceMessageResults: RealmResults<NotificationEntity>? = null

    /**
     * Stays null until sharedItems first emits. Nothing in this class sets it back to null, so
     * after the first emission every read uses this snapshot until the next change replaces it.
     */
    private var cachedItems: List<NewsNotification.Content>? = null

    /**
     * share() gives all observers a single upstream subscription, so the two queries run once
     * however many observers there are. doOnNext comes before map so the cache is already rebuilt
     * when observers get DataSetChanged and read get or size. A change in either query remaps both
     * result sets in full.
     */
    private val sharedItems: Observable<ObservableList.ListChange> =
        Observable.merge<ObservableList.ListChange>(
            realmManager.queryObservableMapped(
                query = NewsQuery(this),
                doOnSubscribe = { newsResults = it },
            ),
            realmManager.queryObservableMapped(
                query = AllReadItemsQuery(this),
                doOnSubscribe = ResultsAssigner(this),
            ),
        )
        .doOnNext {
            // Cache the mapped items so that reads don't need to query Realm
            val mappedNewsResults = newsResults?.map { it.toDomainNews() }.orEmpty()
            // Service messages are always converted. News items whose type has no mapping come
            // back as null and are dropped by filterNotNull on the next line.
            val mappedServiceMessageResults = serviceMessageResults?.map { it.toDomainServiceMessage() }.orEmpty()
            // sortedByDescending is stable, and service messages are placed first, so on equal
            // dates they stay ahead of news. For example, a message at 10:00 with news at 10:05
            // and 10:00 sorts as news 10:05, message 10:00, news 10:00.
            cachedItems = (mappedServiceMessageResults + mappedNewsResults.filterNotNull()).sortedByDescending { it.date }
        }
        .map<ObservableList.ListChange> { ObservableList.ListChange.DataSetChanged() }
        .share()

    /**
     * Every caller gets the same shared stream. Subscribing to it is what starts the Realm queries
     * and fills the cache.
     */
    override fun observeChanges(): Observable<ObservableList.ListChange> {
        return sharedItems
    }

    /**
     * The index is not checked here. An index out of range makes the list lookup throw, whether
     * the list comes from the cache or from the Realm read. The same lambda serves both paths, so
     * both return the same element.
     */
    override operator fun get(index: Int): NewsNotification.Content {
        val readItem = { items: List<NewsNotification.Content> -> items[index] }
        // Read from Realm until the items have been cached
        return cachedItems?.let(readItem) ?: realmManager.read(ReadNewsItemsQuery(readItem, this)) as NewsNotification.Content
    }

    override val size: Int
        get() {
            // Uses the same cache-or-Realm fallback as get, so size and get agree while no cache
            // exists.
            val readSize = { items: List<NewsNotification.Content> -> items.size }
            // Read from Realm until the items have been cached
            return cachedItems?.let(readSize) ?: realmManager.read(ReadNewsItemsQuery(readSize, this)) as Int
        }

    override fun iterator(): Iterator<NewsNotification.Content> {
        return ObservableListIterator(this)
    }
}

/**
 * Maps in two passes over the type code: first the icon, then the detail. A null result from
 * either pass makes the whole item null. Where the code uses !! on a required payload key, a
 * missing key throws NullPointerException. A value that is not numeric throws
 * NumberFormatException at toLong or toInt.
 */
internal fun RealmNewsItem.toDomainNews(): NewsNotification.Content? {
    val icon: NewsIcon? = when (NewsType.fromCode(type)) {
        // For these user-centred types, a missing or blank photo_url gives UserIcon.NoImage
        // instead of a URL icon.
        NewsType.REQUEST_EXCHANGE_CARD,
        NewsType.EXCHANGED,
        NewsType.LINKED_BY_OTHERS_PAST_CARD,
        NewsType.LINKED_BY_MY_PAST_CARD,
        NewsType.LIKED_ON_FIRST_ACTIVATION,
        NewsType.MENTIONED_IN_POST,
        NewsType.MENTIONED_IN_COMMENT,
        NewsType.LIKED_TO_POST,
        NewsType.LIKED_TO_COMMENT,
        NewsType.COMMENTED_TO_POST,
        NewsType.COMMENTED_TO_COMMENT,
        NewsType.REMIND_UPDATE_CARD,
        NewsType.SHARED_OWN_POST,
        NewsType.UPDATE_CARD,
        NewsType.UPDATE_CAREER_SUMMARY,
        NewsType.UPDATE_EDUCATIONAL_BACKGROUND,
        NewsType.EVENT_PUBLISHED,
        NewsType.EVENT_ATTENDED,
        NewsType.LINKED_USER_POST ->
            NewsIcon.User(
                (payloadFields["photo_url"] ?: "").let { url ->
                    if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url)
                }
            )
        // UNKNOWN is the only type that yields a null icon, which drops the item at the early
        // return below.
        NewsType.UNKNOWN -> null

        // A missing company_logo_image_url becomes an empty string and is still wrapped in
        // UrlLogo. Unlike user icons, there is no no-image fallback.
        NewsType.CREATED_COMPANY_PAGE -> {
            NewsIcon.Company(CompanyLogo.UrlLogo(payloadFields["company_logo_image_url"].orEmpty()))
        }
        NewsType.REQUIREMENT_PUBLISHED -> {
            // This type takes its company logo from the photo_url key, not from
            // company_logo_image_url.
            NewsIcon.Company(CompanyLogo.UrlLogo(payloadFields["photo_url"].orEmpty()))
        }
        NewsType.ESTIMATED_PUBLIC_SKILL_TAGGING,
        NewsType.EVENT_DATE_CHANGED,
        NewsType.EVENT_PARTICIPATION,
        NewsType.EVENT_ENDED,
        NewsType.EVENT_URL_NOT_SET,
        NewsType.EVENT_DETAIL_SHOW_NOW_ON_AIR_DIALOG,
        NewsType.EVENT_ATTENDED_FOR_LINKED_PERSON,
        NewsType.COMPANY_VISIT_NOTICE,
        NewsType.PROFILE_UPDATE_USERS_NEWS_POST,
        NewsType.LINKED_NEW_USERS,
        NewsType.REPLACE_USER_INPUT_CARD -> {
            NewsIcon.SystemIcon
        }
        // person_kind must be an integer code. Only the EIGHT_USER relation shows the person's
        // photo; every other relation falls back to the system icon.
        NewsType.EVENT_ABOUT_PERSON -> {
            val isEightUser = payloadFields["person_kind"].nonNull()
                .toInt()
                .let { UserRelation.of(it) } == UserRelation.EIGHT_USER

            if (isEightUser) {
                NewsIcon.User(
                    (payloadFields["photo_url"] ?: "").let { url ->
                        if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url)
                    }
                )
            } else {
                NewsIcon.SystemIcon
            }
        }
    }

    // Returning early here means no detail is built for UNKNOWN items.
    if (icon == null) return null

    val detail: NewsNotification.Detail? = when (NewsType.fromCode(type)) {
        // The person id here comes from subject_person_id, not from the payload.
        NewsType.REQUEST_EXCHANGE_CARD -> NewsNotification.Detail.LinkRequest(
            personId = PersonId(subjectPersonId),
            newsId = NewsId(newsId),
        )
        // person_id is required for these types, and !! throws if it is missing.
        NewsType.EXCHANGED,
        NewsType.LINKED_BY_OTHERS_PAST_CARD -> NewsNotification.Detail.SingleLinked(
            personId = PersonId(payloadFields["person_id"]!!.toLong()),
            newsId = NewsId(newsId)
        )
        NewsType.LINKED_BY_MY_PAST_CARD,
        NewsType.LIKED_ON_FIRST_ACTIVATION -> {
            val newsId = NewsId(newsId)
            // The linked users are parsed with a new Gson instance each call. Two or more users
            // give MultiLinked, which carries no person id. For example, 3 users give MultiLinked,
            // while 1 user gives SingleLinked and then needs person_id.
            if (RealmNewsItem.retrieveLinkedUsers(Gson(), this).size >= 2) {
                NewsNotification.Detail.MultiLinked(newsId)
            } else {
                NewsNotification.Detail.SingleLinked(
                    personId = PersonId(payloadFields["person_id"]!!.toLong()),
                    newsId = newsId,
                )
            }
        }
        // The post id for mention, like, comment, share and update types comes from
        // sourceUpdateId. LINKED_USER_POST and the later post types read post_public_id from the
        // payload instead.
        NewsType.MENTIONED_IN_POST,
        NewsType.MENTIONED_IN_COMMENT -> NewsNotification.Detail.Mention(
            newsId = NewsId(newsId),
            postId = PostId(sourceUpdateId),
        )
        NewsType.LIKED_TO_POST,
        NewsType.LIKED_TO_COMMENT -> NewsNotification.Detail.Liked(
            newsId = NewsId(newsId),
            postId = PostId(sourceUpdateId),
        )
        NewsType.COMMENTED_TO_POST,
        NewsType.COMMENTED_TO_COMMENT -> NewsNotification.Detail.Commented(
            newsId = NewsId(newsId),
            postId = PostId(sourceUpdateId),
        )
        NewsType.REMIND_UPDATE_CARD -> NewsNotification.Detail.RemindUpdate(NewsId(newsId))
        NewsType.SHARED_OWN_POST -> NewsNotification.Detail.Shared(
            newsId = NewsId(newsId),
            postId = PostId(sourceUpdateId),
        )
        NewsType.UPDATE_CARD,
        NewsType.UPDATE_CAREER_SUMMARY,
        NewsType.UPDATE_EDUCATIONAL_BACKGROUND -> NewsNotification.Detail.Updated(
            newsId = NewsId(newsId),
            postId = PostId(sourceUpdateId),
        )
        NewsType.EVENT_PUBLISHED -> NewsNotification.Detail.EventPublished(
            newsId = NewsId(newsId),
            onAirEventId = OnAirEventId(payloadFields["event_id"].nonNull().toLong()),
        )
        NewsType.EVENT_ATTENDED -> NewsNotification.Detail.EventWatched(
            newsId = NewsId(newsId),
            onAirEventId = OnAirEventId(payloadFields["event_id"].nonNull().toLong()),
        )
        NewsType.LINKED_USER_POST -> NewsNotification.Detail.LinkedUserPost(
            newsId = NewsId(newsId),
            postId = PostId(payloadFields["post_public_id"].nonNull()),
        )
        NewsType.CREATED_COMPANY_PAGE -> NewsNotification.Detail.Company(
            newsId = NewsId(newsId),
            companyId = CompanyId(payloadFields["company_id"].nonNull()),
        )
        NewsType.REQUIREMENT_PUBLISHED -> NewsNotification.Detail.RequirementPublished(
            newsId = NewsId(newsId),
            requirementUrl = payloadFields["requirement_url"].nonNull(),
        )
        NewsType.ESTIMATED_PUBLIC_SKILL_TAGGING -> {
            NewsNotification.Detail.EstimatedPublicGalriLia(NewsId(newsId))
        }
        // EVENT_DATE_CHANGED and EVENT_URL_NOT_SET both build EventAlert. They differ only in the
        // actionId passed.
        NewsType.EVENT_DATE_CHANGED -> {
            NewsNotification.Detail.EventAlert(
                newsId = NewsId(newsId),
                onAirEventId = OnAirEventId(payloadFields["event_id"].nonNull().toLong()),
                actionId = 411001003
            )
        }
        NewsType.EVENT_PARTICIPATION -> NewsNotification.Detail.EventParticipation(
            newsId = NewsId(newsId),
            onAirEventId = OnAirEventId(payloadFields["event_id"].nonNull().toLong()),
        )
        // tag_name is optional and is passed through as null when the key is absent.
        NewsType.EVENT_ENDED -> NewsNotification.Detail.EventEnded(
            newsId = NewsId(newsId),
            onAirEventId = OnAirEventId(payloadFields["event_id"].nonNull().toLong()),
            createTagName = payloadFields["tag_name"],
        )
        NewsType.EVENT_URL_NOT_SET -> NewsNotification.Detail.EventAlert(
            newsId = NewsId(newsId),
            onAirEventId = OnAirEventId(payloadFields["event_id"].nonNull().toLong()),
            actionId = 411001001
        )
        NewsType.EVENT_DETAIL_SHOW_NOW_ON_AIR_DIALOG -> {
            NewsNotification.Detail.EventDetailShowNowOnAirDialog(
                newsId = NewsId(newsId),
                onAirEventId = OnAirEventId(payloadFields["event_id"].nonNull().toLong()),
            )
        }
        NewsType.EVENT_ATTENDED_FOR_LINKED_PERSON -> {
            NewsNotification.Detail.EventWatchedForLinkedPerson(
                newsId = NewsId(newsId),
                onAirEventId = OnAirEventId(payloadFields["event_id"].nonNull().toLong())
            )
        }
        NewsType.EVENT_ABOUT_PERSON -> {
            // person_kind is parsed again in the same way as in the icon pass, so the icon choice
            // and personKind always agree.
            NewsNotification.Detail.PersonEvent(
                newsId = NewsId(newsId),
                personId = PersonId(payloadFields["person_id"].nonNull().toLong()),
                personKind = payloadFields["person_kind"].nonNull()
                    .toInt()
                    .let { UserRelation.of(it) }
            )
        }
        NewsType.COMPANY_VISIT_NOTICE -> {
            NewsNotification.Detail.CompanyValviLia(
                newsId = NewsId(newsId),
                companyValviLiaId = CompanyValviLiaId(
                    payloadFields["company_visit_notice_id"].nonNull().toLong()
                )
            )
        }
        NewsType.PROFILE_UPDATE_USERS_NEWS_POST -> {
            NewsNotification.Detail.ProfileUpdateUserNewsPost(
                newsId = NewsId(newsId),
                postId = PostId(payloadFields["post_public_id"].nonNull())
            )
        }
        NewsType.LINKED_NEW_USERS -> {
            NewsNotification.Detail.LinkedNewUsers(
                newsId = NewsId(newsId),
                postId = PostId(payloadFields["post_public_id"].nonNull())
            )
        }
        NewsType.REPLACE_USER_INPUT_CARD -> {
            NewsNotification.Detail.ReplaceUserInputCard(newsId = NewsId(newsId))
        }

        NewsType.UNKNOWN -> null
    }

    if (detail == null) return null

    // A missing title becomes an empty string. The date built from createdAt is the key NewsList
    // sorts on.
    return NewsNotification.Content(
        title = payloadFields["title"] ?: "",
        date = Date(createdAt),
        newsIcon = icon,
        detailInfo = detail,
        isRead = isRead,
    )
}

/**
 * Always gets the system icon. The detail depends only on whether the deeplink string is empty: an
 * empty one gives Announce carrying the body, and any non-empty value, even whitespace, gives
 * DeepLink.
 */
internal fun NotificationEntity.toDomainServiceMessage(): NewsNotification.Content {
    val detail = if (getDeeplink().isEmpty()) {
        NewsNotification.Detail.Announce(
            serviceMessageId = ServiceMessageId(getId()),
            body = getBody(),
        )
    } else {
        NewsNotification.Detail.DeepLink(
            serviceMessageId = ServiceMessageId(getId()),
            deepLink = getDeeplink(),
        )
    }
    return NewsNotification.Content(
        newsIcon = NewsIcon.SystemIcon,
        title = getTitle(),
        date = getDate().parseDateOrThrow(),
        isRead = isRead(),
        detailInfo = detail,
    )
}
