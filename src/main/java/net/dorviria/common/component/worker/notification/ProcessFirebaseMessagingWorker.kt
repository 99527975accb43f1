/*
 * Turns one received push payload, passed in as worker input data, into a system notification, a
 * follow-up background job, or a hand-off to an in-app handler. performWork first ends the run
 * quietly when the user's own person id is the invalid value -1. It then builds a typed
 * notification from the input map and switches on its kind. Some kinds are posted directly through
 * NotificationManager with a PendingIntent to the matching screen, and others are enqueued as new
 * WorkManager requests for dedicated receiver workers. The private helpers share the same context,
 * the same Intent factories, and one random source of PendingIntent request codes.
 */
package net.dorviria.common.component.worker.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.annotation.IntegerRes
import androidx.core.app.TaskStackBuilder
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.cardimage.NotificationChannels.ChannelId
import app.cardimage.NotificationHelper

import pushmessage.EventDetailNotification
import pushmessage.EventEndedNotification
import pushmessage.EventParticipationNotification
import pushmessage.ForegroundEventNotification
import pushmessage.MessageNotification
import pushmessage.NewsNotification
import pushmessage.SkillTagsNotification

import intents.ChatRoomNavigator
import intents.FeatureProvider

import exchange3.ExchangeHandler
import exchange3.Exchanged

import notifications.NotificationType

import enums.UserRelation

import app.db.PersonRepository

import java.util.Objects
import java.util.concurrent.TimeUnit

import net.dorviria.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.common.component.worker.LoadUserStatusWorker
import net.dorviria.common.component.worker.ReceiveChatMessageWorker
import net.dorviria.common.component.worker.ReceiveNewsWorker
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.ui.splash.SplashActivity

/**
 * Each run handles exactly one payload and returns success at both exits, so WorkManager only sees
 * a failure when an exception escapes, such as a failed cast or a failed number parse.
 */
class ProcessFirebaseMessagingWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

    /**
     * These lateinit properties must be assigned before performWork runs; reading one that was
     * never set throws UninitializedPropertyAccessException. context serves system services,
     * resources and WorkManager, while the FeatureProvider builds every Intent the notifications
     * open.
     */
    lateinit var context: Context
    lateinit var activityIntentResolver: FeatureProvider
    lateinit var notificationRouter: ChatRoomNavigator
    /**
     * Read only by the startup guard, to load the user's own profile.
     */
    lateinit var personDao: PersonRepository
    /**
     * Consulted only for EVENT_ABOUT_PERSON_FOR_FOREGROUND; when it reports itself enabled, it
     * receives the event and no system notification is posted.
     */
    lateinit var elvaRenEventDispatcher: ExchangeHandler

    override fun performWork(): Result {
        // A non-null result means the guard rejected this run, so it is returned at once and
        // nothing below executes.
        fallbackIfPersonIdIsInvalidValue()?.let { return it }

        // The input map is declared with Any? values; this generic cast is not checked at runtime,
        // so a non-String value fails only later, where it is read as a String.
        @Suppress("UNCHECKED_CAST")
        val notification = NotificationBase.create(inputData.keyValueMap as Map<String, String>)
        val kind = notification.kind

        // Kinds are grouped by how they are delivered; UNKNOWN and NONE match a branch that does
        // nothing.
        when (kind) {
            NotificationType.LINK_REQUEST,
            NotificationType.EXCHANGE,
            NotificationType.LINKED_BY_MY_PAST_CARD,
            NotificationType.LINKED_BY_OTHERS_PAST_CARD,
            NotificationType.LINKED_BY_CONCURRENT_CARD,
            NotificationType.REMIND_UPDATE_CARD,
            NotificationType.SHARED_MY_FEED_POST,
            NotificationType.QUICK_SCAN_INVITATION_FEEDBACK,
            -> {
                // requireNonNull throws NullPointerException when the payload has no id, which
                // fails the worker instead of enqueueing a news job without one.
                val messageId = Objects.requireNonNull(notification.id)
                val data = Data.Builder()
                    .putString("RECEIVE_KEY_MESSAGE_ID", messageId)
                    .putInt("RECEIVE_KEY_NEWS_KIND", kind.value)
                    .putString("RECEIVE_KEY_NEWS_TITLE", notification.message)
                    .build()
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // The news job waits for a connected network. If it asks for a retry, exponential
                // backoff starting at 60 seconds spaces the attempts at about 60, 120, 240 seconds
                // and so on. The tag lets all such jobs be observed or cancelled together.
                val newsWorkRequest: WorkRequest =
                    OneTimeWorkRequest.Builder(ReceiveNewsWorker::class.java)
                        .setInputData(data)
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60, TimeUnit.SECONDS)
                        .addTag("TAG_RECEIVE_NEWS_WORKER")
                        .build()
                WorkManager.getInstance(context).enqueue(newsWorkRequest)
            }
            NotificationType.CHANGE_CARD,
            NotificationType.ADD_NEW_CARD,
            NotificationType.CURRENT_SUB_CARD_ADD_POST,
            NotificationType.USER_POST,
            NotificationType.SHARED_LINK,
            NotificationType.FIRST_ACTIVATION,
            NotificationType.FEED_LIKE,
            NotificationType.FEED_COMMENT,
            NotificationType.FEED_COMMENT_LIKE,
            NotificationType.FEED_COMMENT_COMMENT,
            NotificationType.CAREER_SUMMARY,
            NotificationType.FEED_POST_TYPE_POST_SHARE,
            NotificationType.UPDATED_EDUCATIONAL_RECORDS,
            NotificationType.TAGGED_MY_COMPANY,
            NotificationType.TAGGED_FOLLOWED_COMPANY,
            NotificationType.TAGGED_LINKED_COMPANY,
            NotificationType.HIRING_REQUIREMENT_LINK_SHARE_BY_COMPANY,
            NotificationType.MENTIONED_IN_POST,
            NotificationType.MENTIONED_IN_COMMENT,
            -> {
                // Skill tag payloads carry a separate title that is shown instead of the body;
                // every other payload type shows its message.
                val message = (notification as? SkillTagsNotification)?.title ?: notification.message
                val manager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // For these kinds the payload id is wrapped as a PostId for the discovery screen.
                // CLEAR_TOP removes activities above an existing instance of the target, so it is
                // not stacked twice.
                val intent =
                    activityIntentResolver.discoverFeature.createIntent(PostId(notification.id), kind)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // FLAG_CANCEL_CURRENT cancels an equal PendingIntent with the same request code,
                // so the newest extras win, and FLAG_IMMUTABLE keeps the Intent from being filled
                // in later. With these flags getActivity does not return null, which the !! below
                // relies on.
                val feedIntent = PendingIntent.getActivity(
                    context,
                    randomRequestCode,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // The same built notification goes to both arms of the nested when; only the way
                // it is identified differs.
                val feedPostCardNotification = NotificationHelper.createNotification(
                    context,
                    feedIntent!!,
                    message,
                    ChannelId.GENERAL
                )
                // The else arm exists only because the subject is the full enum; the outer branch
                // lets only the listed kinds in. The first group posts untagged under one shared
                // id, so each new notification replaces the previous one.
                when (kind) {
                    NotificationType.CHANGE_CARD,
                    NotificationType.ADD_NEW_CARD,
                    NotificationType.CURRENT_SUB_CARD_ADD_POST,
                    NotificationType.USER_POST,
                    NotificationType.SHARED_LINK,
                    NotificationType.FIRST_ACTIVATION,
                    NotificationType.CAREER_SUMMARY,
                    NotificationType.FEED_POST_TYPE_POST_SHARE,
                    NotificationType.UPDATED_EDUCATIONAL_RECORDS,
                    NotificationType.TAGGED_MY_COMPANY,
                    NotificationType.TAGGED_FOLLOWED_COMPANY,
                    NotificationType.TAGGED_LINKED_COMPANY,
                    NotificationType.HIRING_REQUIREMENT_LINK_SHARE_BY_COMPANY,
                    NotificationType.MENTIONED_IN_POST,
                    NotificationType.MENTIONED_IN_COMMENT,
                    -> manager.notify(
                        context.resources.getInteger(R.integer.notification_id_feed_notification),
                        feedPostCardNotification
                    )
                    // Feed reactions are tagged with the post id, and a notification is identified
                    // by its tag and id together. For example, reactions on posts 12 and 34 show
                    // side by side, while a second reaction on post 12 replaces the first.
                    NotificationType.FEED_LIKE,
                    NotificationType.FEED_COMMENT,
                    NotificationType.FEED_COMMENT_LIKE,
                    NotificationType.FEED_COMMENT_COMMENT,
                    -> manager.notify(
                        notification.id,
                        context.resources.getInteger(R.integer.notification_id_feed_notification),
                        feedPostCardNotification
                    )
                    else -> Unit
                }
            }
            // Linked-user, updated-profile, company-visit, linked-user-post and replace-card kinds
            // all open the news screen over the main screen; they differ only in the resource that
            // supplies the notification id.
            NotificationType.LINKED_USERS -> {
                showNotificationWithBackStack(
                    notification,
                    R.integer.notification_id_linked_users_notification
                )
            }
            NotificationType.UPDATED_PROFILES -> showNotificationWithBackStack(
                notification,
                R.integer.notification_id_updated_profiles_notification
            )
            // The cast throws ClassCastException if the factory built something other than an
            // ActionNotification for this kind.
            NotificationType.EVENT_ABOUT_PERSON -> showEventAboutPersonNotification(
                notification as ActionNotification
            )
            NotificationType.UPDATE_MY_SKILL_TAG -> {
                // getActivities treats the array as a back stack: the last Intent, the skill
                // screen, is shown, and the main screen on the MyPage tab sits beneath it for the
                // back button.
                val stackBuilder = arrayOf(
                    activityIntentResolver.mailFeature.newLoginIntent(MainTab.MyPage).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    ),
                    Intent(activityIntentResolver.meetingFeature.context, MySkillViewActivity::class.java)
                        .putExtra("MESSAGE_KIND", kind)
                )
                val resultPendingIntent = PendingIntent.getActivities(
                    context,
                    randomRequestCode,
                    stackBuilder,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                NotificationHelper.createNotification(
                    context,
                    resultPendingIntent!!,
                    notification.message,
                    ChannelId.GENERAL
                ).also {
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // The id is the enum's own value, so a later skill tag update replaces this
                    // notification instead of adding another.
                    notificationManager.notify(NotificationType.UPDATE_MY_SKILL_TAG.value, it)
                }
            }
            // All three kinds are cast to SkillTagsNotification and handed to the article worker
            // with a null badge count; a payload of another type throws here.
            NotificationType.UPDATED_SKILL_TAGS_POST,
            NotificationType.ADD_MULTIPLE_PROFILE_CARDS,
            NotificationType.TREND_NEWS -> {
                val skillTagsNotification = notification as SkillTagsNotification
                WorkManager.getInstance(context).enqueue(
                    ReceiveArticleMessageWorker.ArticleMessageRequestBuilder.buildRequest(
                        kind = kind,
                        message = notification.message,
                        title = skillTagsNotification.title,
                        postId = skillTagsNotification.id,
                        badgeCount = null
                    )
                )
            }
            // News kinds take the same article path but read a NewsNotification, whose url is what
            // the call passes as badgeCount.
            NotificationType.COMPETITOR_NEWS,
            NotificationType.LINKED_COMPANY_NEWS,
            NotificationType.NIKKEI_FIRST_NEWS,
            NotificationType.NIKKEI_NEWS,
            NotificationType.JOINED_COMPANY_NEWS,
            NotificationType.NIKKEI_EXTENDED_NEWS -> {
                val newsNotification = notification as NewsNotification
                WorkManager.getInstance(context).enqueue(
                    ReceiveArticleMessageWorker.ArticleMessageRequestBuilder.buildRequest(
                        kind = kind,
                        message = notification.message,
                        title = newsNotification.title,
                        postId = newsNotification.id,
                        badgeCount = newsNotification.url
                    )
                )
            }
            // toLong throws NumberFormatException when the id is not a decimal number. The job
            // waits for a connected network but sets no backoff, so retries use WorkManager's
            // default.
            NotificationType.SERVICE_MESSAGE -> {
                WorkManager.getInstance(context).enqueue(
                    OneTimeWorkRequest.Builder(ReceiveServiceMessageWorker::class.java)
                        .setInputData(
                            Data.Builder()
                                .putString("RECEIVE_KEY_MESSAGE_TITLE", notification.message)
                                .putLong("RECEIVE_KEY_MESSAGE_ID", notification.id.toLong())
                                .build()
                        )
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .addTag("TAG_RECEIVE_SERVICE_MESSAGE_WORKER")
                        .build()
                )
            }
            // Posted directly with no network work; an empty message posts nothing.
            NotificationType.SERVICE_MESSAGE_NO_BODY -> {
                showServiceMessageNotification(notification.message, kind)
            }
            NotificationType.EIGHT_MESSAGE,
            NotificationType.EIGHT_MESSAGE_WITH_BODY,
            NotificationType.EIGHT_SCOUT_MESSAGE,
            NotificationType.CHAT_ROOM_INVITATION,
            NotificationType.EIGHT_LINKED_MESSAGE,
            NotificationType.REMIND_UNREAD_MESSAGE,
            -> {
                // Unlike the news and service requests, the chat request has no network constraint
                // and can start at once. The cast to MessageNotification supplies the room id and
                // fails for any other payload type.
                val request = OneTimeWorkRequest.Builder(ReceiveChatMessageWorker::class.java)
                    .setInputData(
                        Data.Builder()
                            .putString("RECEIVE_KEY_MESSAGE", notification.message)
                            .putLong(
                                "RECEIVE_KEY_ROOM_ID",
                                (notification as MessageNotification).roomId
                            )
                            .putInt("RECEIVE_KEY_NOTIFICATION_KIND", kind.value)
                            .build()
                    )
                    .addTag("TAG_RECEIVE_CHAT_MESSAGE_WORKER")
                    .build()
                WorkManager.getInstance(context).enqueue(request)
            }
            // Shares the service-message helper, which picks a separate notification id for this
            // kind.
            NotificationType.MY_FIRST_ACTIVATION_COMPLETED -> {
                showServiceMessageNotification(notification.message, kind)
            }
            NotificationType.INVITATION_FEEDBACK -> {
                // The payload id is parsed as the person's numeric id, so a non-numeric id throws
                // NumberFormatException. The profile opens with the relation fixed to FRIEND.
                val intent = activityIntentResolver.paymentFeature.createPersonIntent(
                    personId = PersonId(notification.id.toLong()),
                    relation = UserRelation.FRIEND,
                    kind = kind,
                    actionId = null
                )
                val resultPendingIntent = PendingIntent.getActivity(
                    context,
                    randomRequestCode,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // One fixed resource id, so a newer invitation feedback replaces the older one.
                notificationManager.notify(
                    context.resources.getInteger(R.integer.notification_id_invitation_feedback),
                    NotificationHelper.createNotification(
                        context, resultPendingIntent!!, notification.message, ChannelId.GENERAL
                    )
                )
            }
            // Carries no input data; the payload only triggers a user status load once the network
            // is connected.
            NotificationType.REFRESH_USER_PROPERTY -> {
                WorkManager.getInstance(context).enqueue(
                    OneTimeWorkRequest.Builder(LoadUserStatusWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .addTag("TAG_LOAD_USER_STATUS_WORKER")
                        .build()
                )
            }
            NotificationType.EVENT_ABOUT_PERSON_FOR_FOREGROUND -> {
                val foregroundEventNotification = (notification as ForegroundEventNotification)
                // When the handler is enabled, the event goes only to it. Otherwise a profile
                // notification is built from the same person fields.
                if (elvaRenEventDispatcher.isEnabled()) {
                    elvaRenEventDispatcher.handle(
                        Exchanged(
                            message = notification.message,
                            personId = foregroundEventNotification.personId,
                            personKind = foregroundEventNotification.personKind
                        )
                    )
                } else {
                    val intent = activityIntentResolver.paymentFeature.createPersonIntent(
                        personId = foregroundEventNotification.personId,
                        relation = foregroundEventNotification.personKind,
                        kind = kind,
                        actionId = null
                    )
                    val resultPendingIntent = PendingIntent.getActivity(
                        context,
                        randomRequestCode,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val notificationBuilder = NotificationHelper.buildNotificationBuilder(
                        context, resultPendingIntent!!, foregroundEventNotification.message
                    )
                    // Shares the id resource used by showEventAboutPersonNotification, so either
                    // kind replaces the other's notification.
                    notificationManager.notify(
                        context.resources.getInteger(R.integer.notification_id_event_about_person),
                        notificationBuilder.build()
                    )
                }
            }
            // The four event kinds differ in the view type the detail screen opens with and in how
            // the notification id is chosen.
            NotificationType.EVENT_DETAIL -> {
                val eventDetailNotification = notification as EventDetailNotification
                val intent = activityIntentResolver.knowledgeFeature.createEventDetailFromMessageIntent(
                    eventDetailNotification.eventId,
                    EventDetailViewType.Default,
                    eventDetailNotification.kind,
                    eventDetailNotification.actionId
                )
                val resultPendingIntent = PendingIntent.getActivity(
                    context,
                    randomRequestCode,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationBuilder = NotificationHelper.buildNotificationBuilder(
                    context,
                    resultPendingIntent!!,
                    contentTitle = eventDetailNotification.title,
                    contentText = eventDetailNotification.message
                )
                // Random id in 10000..19999, because Math.random() is in [0, 1): a draw of 0.99995
                // gives 10000 + 9999. Separate event details therefore usually stack, though two
                // can draw the same id, and then the later one replaces the earlier.
                val notificationId = 10000 + (Math.random() * 10000).toInt()
                notificationManager.notify(notificationId, notificationBuilder.build())
            }
            NotificationType.EVENT_PARTICIPATION -> {
                val eventParticipationNotification = notification as EventParticipationNotification
                val intent = activityIntentResolver.knowledgeFeature.createEventDetailFromMessageIntent(
                    eventParticipationNotification.eventId,
                    EventDetailViewType.ShowParticipants,
                    eventParticipationNotification.kind,
                    eventParticipationNotification.actionId
                )
                val resultPendingIntent = PendingIntent.getActivity(
                    context,
                    randomRequestCode,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationBuilder = NotificationHelper.buildNotificationBuilder(
                    context,
                    resultPendingIntent!!,
                    eventParticipationNotification.message
                )
                // Same random range as EVENT_DETAIL; only the message is set as content, with no
                // separate title.
                val notificationId = 10000 + (Math.random() * 10000).toInt()
                notificationManager.notify(notificationId, notificationBuilder.build())
            }
            NotificationType.EVENT_DETAIL_SHOW_NOW_ONAIR_DIALOG -> {
                val eventDetailNotification = notification as EventDetailNotification
                val intent = activityIntentResolver.knowledgeFeature.createEventDetailFromMessageIntent(
                    eventDetailNotification.eventId,
                    EventDetailViewType.ShowNowOnAirEvent,
                    eventDetailNotification.kind,
                    eventDetailNotification.actionId
                )
                val resultPendingIntent = PendingIntent.getActivity(
                    context,
                    randomRequestCode,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Unlike the other event kinds, this one posts on the START_EVENT channel.
                val notificationBuilder = NotificationHelper.buildNotificationBuilder(
                    context,
                    resultPendingIntent!!,
                    channelId = ChannelId.START_EVENT,
                    contentTitle = eventDetailNotification.title,
                    contentText = eventDetailNotification.message
                )
                // Keyed by the event id, so repeated now-on-air payloads for one event replace
                // each other, and EVENT_ENDED uses the same key, so its notification replaces this
                // one. toInt keeps the low 32 bits, so 4294967297 becomes 1.
                val notificationId = eventDetailNotification.eventId.value.toInt()
                notificationManager.notify(notificationId, notificationBuilder.build())
            }
            NotificationType.EVENT_ENDED -> {
                val eventEndedNotification = notification as EventEndedNotification
                val intent = activityIntentResolver.knowledgeFeature.createEventDetailFromMessageIntent(
                    eventEndedNotification.eventId,
                    EventDetailViewType.ShowEventEnded(eventEndedNotification.createdTagName),
                    eventEndedNotification.kind,
                    eventEndedNotification.actionId
                )
                val resultPendingIntent = PendingIntent.getActivity(
                    context,
                    randomRequestCode,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationBuilder = NotificationHelper.buildNotificationBuilder(
                    context,
                    resultPendingIntent!!,
                    contentTitle = eventEndedNotification.title,
                    contentText = eventEndedNotification.message
                )
                val notificationId = eventEndedNotification.eventId.value.toInt()
                notificationManager.notify(notificationId, notificationBuilder.build())
            }
            NotificationType.COMPANY_VISIT_NOTICES -> {
                showNotificationWithBackStack(
                    notification,
                    R.integer.notification_id_company_visit_notices
                )
            }
            NotificationType.LINKED_USER_POST -> {
                showNotificationWithBackStack(notification, R.integer.notification_id_linked_user_post)
            }
            NotificationType.REPLACE_USER_INPUT_CARD -> {
                showNotificationWithBackStack(notification, R.integer.notification_id_replace_user_input_card)
            }
            NotificationType.UNKNOWN,
            NotificationType.NONE -> {
                /* no-op */
            }
        }

        // Reached for every kind that did not throw, including UNKNOWN and NONE, so WorkManager
        // records the payload as handled.
        return Result.success()
    }

    /**
     * Returns success to end the run early when the own profile's person id is -1, and null
     * otherwise to let processing continue. The exception is only recorded to Crashlytics and
     * never thrown, so the payload is dropped without a retry.
     */
    private fun fallbackIfPersonIdIsInvalidValue(): Result? {
        if (-1L == personDao.loadOwnProfile(false).personId) {
            val message = "IllegalStateException at ProcessFirebaseMessagingWorker: PersonId is invalid value."
            val e = IllegalStateException(message)
            FirebaseCrashlytics.getInstance().recordException(e)
            return Result.success()
        }
        return null
    }

    /**
     * Posts a notification that opens the news screen for the payload's kind on top of the main
     * screen, so back returns to the main screen. notificationId is an integer resource id,
     * resolved to the actual notification id only when posting.
     */
    private fun showNotificationWithBackStack(notificationBase: NotificationBase, @IntegerRes notificationId: Int) {
        val stackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntent(
                activityIntentResolver.mailFeature.newLoginIntent(
                    MainTab.CytaTia()
                )
            )
            addNextIntent(
                activityIntentResolver.mailFeature.createNewsIntent(notificationBase.kind)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
            )
        }
        // getPendingIntent is nullable in its signature; the !! turns a null into an immediate
        // NullPointerException.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            randomRequestCode,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )!!
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Skill tag payloads get a title line above the text, while any other payload shows its
        // message as the single line.
        val notificationBuilder = if (notificationBase is SkillTagsNotification) {
            NotificationHelper.buildNotificationBuilder(
                context,
                resultPendingIntent,
                contentTitle = notificationBase.title,
                contentText = notificationBase.message
            )
        } else {
            NotificationHelper.buildNotificationBuilder(context, resultPendingIntent, notificationBase.message)
        }
        // One resource per kind means each notification of that kind replaces its predecessor.
        notificationManager.notify(context.resources.getInteger(notificationId), notificationBuilder.build())
    }

    /**
     * Posts the profile notification for a person event, passing the payload's person, relation,
     * kind and action id into the profile Intent.
     */
    private fun showEventAboutPersonNotification(actionNotification: ActionNotification) {
        val intent = activityIntentResolver.paymentFeature.createPersonIntent(
            personId = actionNotification.personId,
            relation = actionNotification.personKind,
            kind = actionNotification.kind,
            actionId = actionNotification.actionId
        )
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            randomRequestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder =
            NotificationHelper.buildNotificationBuilder(context, resultPendingIntent!!, actionNotification.message)

        // The trailing let makes the when an expression, so the compiler demands a branch for
        // every ActionNotification subtype. Only the body variant sets a title above the message.
        when (actionNotification) {
            is ActionNotification.MessageBodyNotification -> {
                notificationBuilder.setContentTitle(actionNotification.body)
            }
            is ActionNotification.DefaultActionNotification -> {}
        }.let {}

        notificationManager.notify(
            context.resources.getInteger(R.integer.notification_id_event_about_person),
            notificationBuilder.build()
        )
    }

    /**
     * スプラッシュ画面を開くシステムメッセージ通知を表示する。内容が空なら何もしない。
     *
     * @param message 内容
     * @param kind 通知の種類
     */
    private fun showServiceMessageNotification(message: String, kind: NotificationType) {
        if (TextUtils.isEmpty(message)) {
            return
        }

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The kind rides along as an enum extra, which putExtra stores as a Serializable.
        val intent = SplashActivity.newIntent(activityIntentResolver.qrScanFeature.context)
        intent.putExtra("RECEIVE_KEY_NOTIFICATION_KIND", kind)
        val pendingIntent = PendingIntent.getActivity(
            context,
            randomRequestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = ChannelId.GENERAL
        // Each permitted kind has its own resource id, so a new message of that kind replaces the
        // old one. Any other kind throws, which performWork never triggers because it calls this
        // only for these two.
        when (kind) {
            NotificationType.SERVICE_MESSAGE_NO_BODY -> {
                val notification = NotificationHelper.createNotification(context, pendingIntent!!, message, channelId)
                manager.notify(
                    context.resources.getInteger(R.integer.notification_id_service_message_no_body),
                    notification
                )
            }
            NotificationType.MY_FIRST_ACTIVATION_COMPLETED -> {
                val notification = NotificationHelper.createNotification(context, pendingIntent!!, message, channelId)
                manager.notify(
                    context.resources.getInteger(R.integer.notification_id_my_first_activation_completed),
                    notification
                )
            }
            else -> throw IllegalStateException()
        }
    }

    companion object {
        /**
         * A request code in 100..199: a draw of 0.5 gives 150, and a draw just under 1 gives 199.
         * A new value is drawn on each read, so PendingIntents created one after another usually
         * get different codes, and FLAG_CANCEL_CURRENT rarely cancels another notification's
         * intent.
         */
        private val randomRequestCode: Int
            get() = (100 + Math.random() * 100).toInt()
    }
}
