/*
 * Turns a received news push into a system notification. The worker reads the news id, kind and
 * title from its input data and looks the news item up in the local Realm store. If the item is
 * missing, it triggers a repository load and queries again. The kind picks a notify method, which
 * builds an activity intent through the injected FeatureProvider, wraps it in a PendingIntent and
 * posts it on the general channel under a resource-defined notification id. A missing item makes
 * the worker ask for a retry, while missing input or an unhandled kind ends as success.
 */
package net.dorviria.common.component.worker

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.WorkerParameters
import app.api.ApiError
import com.google.gson.Gson
import intents.FeatureProvider
import io.realm.Realm
import io.realm.RealmObject
import java.io.IOException
import javax.inject.Inject
import json.JsonCodec
import net.dorviria.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.component.main.news.LinkedUsersActivity
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.ui.news.CardUpdateRemindActivity
import net.dorviria.ui.splash.SplashActivity
import app.news.NewsRepository
import notifications.NotificationType
import app.cardimage.NotificationChannels
import app.cardimage.NotificationHelper
import app.memo2.PersonResultsLoader
import enums.UserRelation
import app.db.SQLitePerson.PersonKind
import app.realm.LiveRealm
import usecase.UseCase

class ReceiveNewsWorker(
    ctx: Context,
    params: WorkerParameters
) : DaggerWorker(ctx, params) {

    @Inject
    lateinit var realmManager: LiveRealm

    @Inject
    lateinit var gson: JsonCodec

    @Inject
    lateinit var loadNewsUseCase: NewsRepository

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    override fun performWork(): Result {
        // Without a message id or a title there is nothing to show, so the job ends as success
        // instead of retrying. A missing kind falls back to 0 before it goes to
        // NotificationType.find.
        val newsId = inputData.getString("RECEIVE_KEY_MESSAGE_ID") ?: return Result.success()
        val newsKind = NotificationType.find(inputData.getInt("RECEIVE_KEY_NEWS_KIND", 0))
        val newsTitle = inputData.getString("RECEIVE_KEY_NEWS_TITLE") ?: return Result.success()

        // The Realm stays open for the whole dispatch so that the looked-up item can still be read
        // while the notify methods use its fields. use closes it on every exit, including each
        // return@use.
        return realmManager.getRealm().use { realm ->
            val newsItem: RealmNewsItem? = realm.where(RealmNewsItem::class.java)
                .equalTo("newsId", newsId)
                .findFirst()

            // Each branch yields a WorkManager Result. Retry means the item was still absent after
            // a reload, or the person load failed, so WorkManager runs the job again later.
            when (newsKind) {
                NotificationType.LINK_REQUEST -> {
                    val item = newsItem ?: loadNewsItem(realm, newsId)
                    // isValid rejects an object that was deleted or whose Realm was closed,
                    // because reading fields from such an object would throw.
                    if (item == null || !RealmObject.isValid(item)) {
                        return@use Result.retry()
                    }
                    notifyLinkRequest(newsTitle, item, newsKind)
                    return@use Result.success()
                }

                NotificationType.EXCHANGE -> {
                    val item = newsItem ?: loadNewsItem(realm, newsId)
                    if (item == null || !RealmObject.isValid(item)) {
                        return@use Result.retry()
                    }
                    val personId = item.personId
                    // failure stays null when makePerson completes, so only that path goes on to
                    // post the notification. ApiError and IOException become a retry; any other
                    // exception propagates out of performWork.
                    val failure = try {
                        makePerson(personId)
                        null
                    } catch (e: ApiError) {
                        Result.retry()
                    } catch (e: IOException) {
                        Result.retry()
                    }
                    if (failure != null) return@use failure
                    notifyPersonLinked(newsTitle, PersonId(personId), newsKind)
                    return@use Result.success()
                }

                // Both linked-card kinds share one handler, which chooses between a list of linked
                // users and a single person screen.
                NotificationType.LINKED_BY_MY_PAST_CARD,
                NotificationType.LINKED_BY_CONCURRENT_CARD ->
                    notifyLinkedCardUsers(realm, newsItem, newsId, newsTitle, newsKind)

                NotificationType.LINKED_BY_OTHERS_PAST_CARD ->
                    notifyOthersPastCard(realm, newsItem, newsId, newsTitle, newsKind)

                // This branch gives its Result as the value of the when instead of through
                // return@use. The effect is the same, because the when is the last expression of
                // the use block.
                NotificationType.REMIND_UPDATE_CARD -> {
                    val item = newsItem ?: loadNewsItem(realm, newsId)
                    if (item == null || !RealmObject.isValid(item)) {
                        return@use Result.retry()
                    }
                    notifyRemindCardUpdate(newsTitle, newsId, newsKind)
                    Result.success()
                }

                NotificationType.SHARED_MY_FEED_POST -> {
                    val item = newsItem ?: loadNewsItem(realm, newsId)
                    if (item == null || !RealmObject.isValid(item)) {
                        return@use Result.retry()
                    }
                    notifySharedPost(newsTitle, item, newsKind)
                    return@use Result.success()
                }

                NotificationType.QUICK_SCAN_INVITATION_FEEDBACK -> {
                    val item = newsItem ?: loadNewsItem(realm, newsId)
                    if (item == null || !RealmObject.isValid(item)) {
                        return@use Result.retry()
                    }
                    notifyPerson(newsTitle, PersonId(item.personId), newsKind)
                    return@use Result.success()
                }

                else -> Result.success()
            }
        }
    }

    /**
     * Finds the item with the same reload-then-retry rule as performWork. It then counts the
     * linked users parsed from the item with a new Gson instance. With more than one user, for
     * example two, the tap opens LinkedUsersActivity for the news id. With one user or none, the
     * tap opens the person screen for the payload's person_id.
     */
    fun notifyLinkedCardUsers(
        realm: Realm,
        newsItem: RealmNewsItem?,
        newsId: String,
        newsTitle: String,
        newsKind: NotificationType
    ): Result {
        val item = newsItem ?: loadNewsItem(realm, newsId)
        if (item == null || !RealmObject.isValid(item)) {
            return Result.retry()
        }
        val intent = when {
            RealmNewsItem.retrieveLinkedUsers(Gson(), item).count() > 1 -> {
                LinkedUsersActivity.createIntent(
                    activityIntentResolver.mailFeature.context,
                    NewsId(item.newsId),
                    newsKind
                )
            }

            else -> {
                // The person_id payload entry is cast to String and parsed to Long, so "123"
                // becomes PersonId(123). A missing key or non-numeric text throws at this line.
                val userId = ((item.payloadFields as HashMap<*, *>)["person_id"] as String).toLong()
                activityIntentResolver.paymentFeature.createPersonIntent(
                    PersonId(userId),
                    UserRelation.EIGHT_USER,
                    newsKind,
                    null
                )
            }
        }
        val newIntent = createPendingIntent(intent)
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // notifyPersonLinked and notifyPerson post under this same id, so a newer linked
        // notification replaces one still shown in the tray.
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_linked_notification)
        notificationManager.notify(
            notificationId,
            NotificationHelper.createNotification(
                applicationContext,
                newIntent,
                newsTitle,
                NotificationChannels.ChannelId.GENERAL
            )
        )

        return Result.success()
    }

    /**
     * Uses the same lookup and retry rule as notifyLinkedCardUsers, but it always opens the person
     * screen for the payload's person_id through notifyPerson.
     */
    fun notifyOthersPastCard(
        realm: Realm,
        newsItem: RealmNewsItem?,
        newsId: String,
        newsTitle: String,
        newsKind: NotificationType
    ): Result {
        val item = newsItem ?: loadNewsItem(realm, newsId)
        if (item == null || !RealmObject.isValid(item)) {
            return Result.retry()
        }

        val userId = ((item.payloadFields as HashMap<*, *>)["person_id"] as String).toLong()
        notifyPerson(newsTitle, PersonId(userId), newsKind)

        return Result.success()
    }

    /**
     * Waits synchronously through blockingGet for the person results of this id with
     * PersonKind.Eight. Any error surfaces as an exception, and the EXCHANGE branch in performWork
     * turns ApiError or IOException into a retry.
     */
    fun makePerson(personId: Long) {
        makePersonUseCase.loadPersonResults(personId, PersonKind.Eight).blockingGet()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing instance of the target
     * instead of stacking a new copy. This notification has its own id, so it does not replace the
     * linked notifications.
     */
    fun notifyLinkRequest(text: String, newsItem: RealmNewsItem, newsKind: NotificationType) {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = activityIntentResolver.paymentFeature.createPersonIntent(
            PersonId(newsItem.personId),
            UserRelation.EIGHT_USER,
            newsKind,
            null
        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val newIntent = createPendingIntent(intent)
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_link_request_notification)
        notificationManager.notify(
            notificationId,
            NotificationHelper.createNotification(
                applicationContext,
                newIntent,
                text,
                NotificationChannels.ChannelId.GENERAL
            )
        )
    }

    /**
     * Builds the same person intent and notification as notifyPerson. Through createPendingIntent
     * the tap opens the main screen, then the news list, then the person.
     */
    fun notifyPersonLinked(text: String, personId: PersonId, newsKind: NotificationType) {
        val intent = activityIntentResolver.paymentFeature.createPersonIntent(
            personId,
            UserRelation.EIGHT_USER,
            newsKind,
            null
        )
        val newIntent = createPendingIntent(intent)
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_linked_notification)
        notificationManager.notify(
            notificationId,
            NotificationHelper.createNotification(
                applicationContext,
                newIntent,
                text,
                NotificationChannels.ChannelId.GENERAL
            )
        )
    }

    fun notifyPerson(text: String, personId: PersonId, newsKind: NotificationType) {
        val intent = activityIntentResolver.paymentFeature.createPersonIntent(
            personId,
            UserRelation.EIGHT_USER,
            newsKind,
            null
        )
        val newIntent = createPendingIntent(intent)
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_linked_notification)
        notificationManager.notify(
            notificationId,
            NotificationHelper.createNotification(
                applicationContext,
                newIntent,
                text,
                NotificationChannels.ChannelId.GENERAL
            )
        )
    }

    /**
     * Opens CardUpdateRemindActivity with a PendingIntent for a single activity, not the
     * three-step stack built by createPendingIntent.
     */
    fun notifyRemindCardUpdate(text: String, messageId: String, newsKind: NotificationType) {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = CardUpdateRemindActivity.newIntentFromNotification(activityIntentResolver.qrScanFeature.context, messageId, newsKind)
        // The request code is random from 100 to 199: Math.random() of 0.37 gives 37 + 100 = 137.
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before creating this
        // one.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            (Math.random() * 100).toInt() + 100,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_remind_card_update_notification)
        notificationManager.notify(
            notificationId,
            NotificationHelper.createNotification(
                applicationContext,
                pendingIntent,
                text,
                NotificationChannels.ChannelId.GENERAL
            )
        )
    }

    @Inject
    lateinit var makePersonUseCase: PersonResultsLoader

    /**
     * Reloads news from the repository with argument false and, on success, queries this Realm
     * again for the id. It returns null on a Failure result or when the reloaded data still lacks
     * the id, and callers turn that null into a retry.
     */
    fun loadNewsItem(realm: Realm, newsId: String): RealmNewsItem? {
        val loadNewsResult = loadNewsUseCase.executeCatching(false)

        return when (loadNewsResult) {
            is UseCase.UseCaseResult.Success -> {
                // NOTE: 上で保存したリアルムデータが更新されないので更新する
                realm.refresh()
                realm.where(RealmNewsItem::class.java)
                    .equalTo("newsId", newsId)
                    .findFirst()
            }
            is UseCase.UseCaseResult.Failure -> {
                null
            }
        }
    }

    /**
     * The code requires postId to be set, because the !! throws for a shared-post item without
     * one. The tap opens that post through the discover feature.
     */
    fun notifySharedPost(text: String, newsItem: RealmNewsItem, newsKind: NotificationType) {
        val intent = activityIntentResolver.discoverFeature.createIntent(PostId(newsItem.postId!!), newsKind)
        val newIntent = PendingIntent.getActivity(
            applicationContext,
            (Math.random() * 100).toInt() + 100,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = applicationContext.resources.getInteger(R.integer.notification_id_shared_my_post)
        notificationManager.notify(
            notificationId,
            NotificationHelper.createNotification(
                applicationContext,
                newIntent,
                text,
                NotificationChannels.ChannelId.GENERAL
            )
        )
    }

    /**
     * Opens three intents in this order: main screen on the CytaTia tab, news list, then the
     * target. FLAG_IMMUTABLE sets the mutability flag that
     * newer Android versions require.
     */
    fun createPendingIntent(intent: Intent): PendingIntent {
        // Each call draws a new random request code from 100 to 199. Notifications posted one
        // after another therefore usually get separate PendingIntents. A repeated code with
        // matching intents makes FLAG_CANCEL_CURRENT cancel the earlier one.
        val newsIntent = activityIntentResolver.mailFeature.createNewsIntent(null)
        val intentsToOpen = arrayOf(
            activityIntentResolver.mailFeature.newLoginIntent(MainTab.CytaTia()),
            newsIntent,
            intent
        )
        return PendingIntent.getActivities(
            applicationContext,
            (Math.random() * 100).toInt() + 100,
            intentsToOpen,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
