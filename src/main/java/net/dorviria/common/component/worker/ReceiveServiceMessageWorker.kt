/*
 * Posts a notification for a service message. The worker reads a title and a numeric message id
 * from its input and loads the message through the repository. On success, the tap opens the
 * detail screen with the loaded article. An empty title ends the job before any load, and a failed
 * load is dropped without a notification. Every path returns success, so WorkManager never retries
 * this job.
 */
package net.dorviria.common.component.worker

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.work.WorkerParameters
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.ui.news.ServiceMessageDetailActivity
import app.news.ServiceMessageRepository
import app.cardimage.NotificationChannels
import app.cardimage.NotificationHelper
import usecase.UseCase

class ReceiveServiceMessageWorker(
    ctx: Context,
    params: WorkerParameters
) : DaggerWorker(ctx, params) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var loadServiceMessageUseCase: ServiceMessageRepository

    override fun performWork(): Result {
        val title = inputData.getString("RECEIVE_KEY_MESSAGE_TITLE") ?: ""
        // A missing id defaults to 0L and is still passed to the repository, since only the title
        // is checked.
        val newsId = inputData.getLong("RECEIVE_KEY_MESSAGE_ID", 0L)

        if (TextUtils.isEmpty(title)) return Result.success()

        when (val result = loadServiceMessageUseCase.executeCatching(newsId)) {
            is UseCase.UseCaseResult.Success -> {
                val newsArticle = result.value
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The detail intent carries the id, the loaded article and true.
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing detail screen and clears the
                // activities above it.
                val intent = ServiceMessageDetailActivity.newIntent(
                    activityIntentResolver.qrScanFeature.context,
                    newsId,
                    newsArticle,
                    true
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The request code is random from 100 to 199, and FLAG_CANCEL_CURRENT replaces an
                // earlier PendingIntent with the same code and a matching intent.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    (Math.random() * 100).toInt() + 100,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val notificationId = context.resources.getInteger(R.integer.notification_id_service_message)
                notificationManager.notify(
                    notificationId,
                    NotificationHelper.createNotification(
                        context,
                        pendingIntent,
                        title,
                        NotificationChannels.ChannelId.GENERAL
                    )
                )
            }

            is UseCase.UseCaseResult.Failure -> { }
        }
        return Result.success()
    }
}
