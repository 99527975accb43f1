/*
 * Shows a local notification that opens a post, as a WorkManager job. ArticleMessageRequestBuilder
 * packs kind, title, message, post id and badge count into input data under the companion's keys
 * and requires a network connection. performWork reads them back, builds an intent for the post
 * through the discover feature and wraps it in a pending intent. It then picks one of three
 * display paths by whether message and badge count are null.
 */
package net.dorviria.common.component.worker.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import app.cardimage.CardImageNotifier
import app.cardimage.NotificationChannels
import app.cardimage.NotificationDispatcher
import app.cardimage.NotificationHelper
import app.image4.EightImageLoader
import intents.FeatureProvider
import net.dorviria.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.domain.post.PostId
import notifications.NotificationType
import javax.inject.Inject

class ReceiveArticleMessageWorker(
    ctx: Context,
    params: WorkerParameters
) : DaggerWorker(ctx, params) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    override fun performWork(): Result {
        val title = inputData.getString(KEY_TITLE) ?: ""
        // Message and badge count stay nullable because their nullness chooses the display path
        // below.
        val message = inputData.getString(KEY_MESSAGE)
        val postId = inputData.getString(KEY_POST_ID) ?: ""
        val badgeCount = inputData.getString(KEY_BADGE)
        // A missing kind is read as 0 before lookup.
        val kinds = NotificationType.find(inputData.getInt(KEY_NOTIFICATION_KIND, 0))

        val intent = activityIntentResolver.discoverFeature.createIntent(PostId(postId), kinds)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The request code lies in 100..199: for example, Math.random() of 0.437 gives 43 + 100 =
        // 143. FLAG_CANCEL_CURRENT cancels a matching earlier pending intent before creating this
        // one.
        val requestId: Int = (Math.random() * 100).toInt() + 100
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            requestId,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
        )

        context.let { cxt ->
            val eightImageLoader = eightImageLoader
            CardImageNotifier.apply {
                // With neither message nor badge, only the title is shown on the general channel
                // under a fixed notification id, so a newer notification of this kind replaces the
                // one already shown.
                if (message == null && badgeCount == null) {
                    val notification = NotificationHelper.createNotification(
                        cxt,
                        pendingIntent,
                        title,
                        NotificationChannels.ChannelId.GENERAL
                    )
                    val notificationManager = cxt.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    notificationManager?.notify(
                        cxt.resources.getInteger(R.integer.notification_id_nikkei_notification),
                        notification
                    )
                } else if (badgeCount == null) {
                    // A message without a badge count goes to CardImageNotifier.
                    CardImageNotifier.showNotification(cxt, pendingIntent, title, message, false, null)
                } else {
                    val dispatcher = NotificationDispatcher(
                        eightImageLoader,
                        badgeCount,
                        cxt,
                        pendingIntent,
                        title,
                        message.orEmpty()
                    )
                    // The dispatcher runs later on the main thread, and the worker returns success
                    // without waiting for it.
                    Handler(Looper.getMainLooper()).post {
                        dispatcher.invoke()
                    }
                }
            }
        }

        return Result.success()
    }

    object ArticleMessageRequestBuilder {
        fun buildRequest(
            kind: NotificationType,
            title: String,
            message: String?,
            postId: String,
            badgeCount: String?
        ): WorkRequest {
            // A null message or badge is stored as null and read back as null, which keeps the
            // branch choice in performWork.
            val data = Data.Builder()
                .putString(KEY_TITLE, title)
                .putString(KEY_MESSAGE, message)
                .putString(KEY_POST_ID, postId)
                .putInt(KEY_NOTIFICATION_KIND, kind.value)
                .putString(KEY_BADGE, badgeCount)
                .build()

            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequest.Builder(ReceiveArticleMessageWorker::class.java)
                .setInputData(data)
                .setConstraints(constraints)
                .addTag(TAG_RECEIVE_ARTICLE_MESSAGE_WORKER)
                .build()
        }
    }

    /**
     * These keys are shared by the builder and performWork, so renaming one on only one side
     * breaks the read.
     */
    companion object {
        private const val KEY_TITLE = "RECEIVE_KEY_TITLE"
        private const val KEY_MESSAGE = "RECEIVE_KEY_MESSAGE"
        private const val KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        private const val KEY_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"
        private const val KEY_BADGE = "RECEIVE_KEY_BADGE_COUNT"
        private const val TAG_RECEIVE_ARTICLE_MESSAGE_WORKER = "TAG_RECEIVE_ARTICLE_MESSAGE_WORKER"
    }
}
