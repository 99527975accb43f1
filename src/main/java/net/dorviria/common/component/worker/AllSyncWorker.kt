/*
 * Runs a full sync as foreground work with a progress notification, then posts a result
 * notification. doWork injects dependencies, clears this app's notifications, and shows progress
 * at 0 before anything else. If that first foreground attempt is refused on Android 12+, the
 * worker ends as success without syncing. Otherwise it passes itself to AllSync.sync as the
 * progress listener. When the sync returns, it posts a success or failure notification, which also
 * becomes the foreground notification. enqueue schedules one unique run that needs a network
 * connection.
 */
package net.dorviria.common.component.worker

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.injection4.HasReceiverInjector
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import net.dorviria.R
import net.dorviria.common.utils.AllSync
import app.cardimage.NotificationChannels
import app.cardimage.NotificationHelper

class AllSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), AllSync.SyncProgressListener {
    @Inject lateinit var allSync: AllSync
    @Inject lateinit var activityIntentResolver: FeatureProvider
    /**
     * Created on the first onProgress call and then reused, so later progress updates change the
     * same notification.
     */
    internal var progressBuilder: NotificationCompat.Builder? = null

    /**
     * The first call marks the bar indeterminate; later calls show a determinate bar with the
     * given value out of 100.
     */
    override fun onProgress(progress: Int) {
        // 最初はbuilderがないので作成する
        if (progressBuilder == null) {
            // The request code is the current time cut to an Int.
            val contentIntent = PendingIntent.getActivity(
                applicationContext,
                System.currentTimeMillis().toInt(),
                activityIntentResolver.qrScanFeature.createIntent(),
                PendingIntent.FLAG_IMMUTABLE
            )

            progressBuilder = NotificationHelper.buildOngoingNotification(
                applicationContext,
                contentIntent,
                applicationContext.getString(R.string.v8_notification_re_sync_string),
                applicationContext.getString(R.string.app_name_string)
            ).setProgress(100, progress, true)
        } else {
            progressBuilder?.setProgress(100, progress, false)
        }

        // setForeground is a suspend function and this listener method is not, so runBlocking
        // blocks the calling thread until the foreground notification is set.
        runBlocking {
            // 進捗通知をフォアグラウンド通知として表示する
            progressBuilder?.let { setForeground(ForegroundInfo(getNotificationId(), it.build())) }
        }
    }

    /**
     * The same ID is used for progress, result and foreground, so each one replaces the last
     * notification shown.
     */
    fun getNotificationId(): Int {
        return applicationContext.resources.getInteger(R.integer.notification_id_all_sync_complete)
    }

    override suspend fun doWork(): Result {
        (applicationContext as HasReceiverInjector)
            .receiverInjector()
            .inject(this)

        // A missing flag reads as false and is passed through to sync as isFirst.
        val isFirst = inputData.getBoolean("RECEIVE_KEY_FIRST_FLAG", false)
        var notification: Notification

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app has posted, including chat notifications, before the
        // sync starts.
        notificationManager.cancelAll()

        try {
            this.onProgress(0)
        } catch (t: Throwable) {
            // Android 12 (S)以降の場合の前景通知送信エラーはsuccessとして処理する
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                throw t
            }
            if (t !is ForegroundServiceStartNotAllowedException) {
                throw t
            }
            // Returning success here means WorkManager does not retry, and no sync happens on this
            // run.
            return Result.success()
        }

        // sync returns true for success; this worker is the listener that receives progress during
        // the sync.
        notification = if (allSync.sync(isFirst, this)) {
            val contentIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                activityIntentResolver.qrScanFeature.createIntent(),
                PendingIntent.FLAG_IMMUTABLE
            )
            NotificationHelper.createNotification(
                applicationContext,
                contentIntent,
                applicationContext.getString(R.string.v8_notification_success_all_sync_string),
                NotificationChannels.ChannelId.OTHERS
            )
        } else {
            // Unlike the success branch, FLAG_UPDATE_CURRENT lets this intent replace extras in an
            // existing PendingIntent with the same request code 0.
            val contentIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                activityIntentResolver.qrScanFeature.createIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            NotificationHelper.createNotification(
                applicationContext,
                contentIntent,
                applicationContext.getString(R.string.v8_notification_error_failed_all_sync_string),
                NotificationChannels.ChannelId.GENERAL
            )
        }

        // Posted under the tag "EIGHT", so it is a separate entry from the untagged foreground
        // notification that uses the same ID.
        notificationManager.notify(
            "EIGHT",
            getNotificationId(),
            notification
        )

        // Android 10 (Q)以降の場合はForegroundInfoを作成する際にserviceTypeを指定する
        val foregroundInfo = when {
            // The three-argument ForegroundInfo, with a data-sync service type, is only used on
            // Android 10 and later.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                ForegroundInfo(
                    getNotificationId(),
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            }
            else -> ForegroundInfo(getNotificationId(), notification)
        }
        // The finished result notification becomes the foreground notification for the rest of
        // this worker's run.
        setForeground(foregroundInfo)

        return Result.success()
    }

    companion object {
        fun enqueue(context: Context, isFirst: Boolean) {
            val data = Data.Builder()
                .putBoolean("RECEIVE_KEY_FIRST_FLAG", isFirst)
                .build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(AllSyncWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .build()

            // With KEEP, a request made while an "AllSync" run is pending or running is dropped,
            // so two syncs never overlap and a later isFirst value is ignored.
            WorkManager.getInstance(context)
                .beginUniqueWork("AllSync", ExistingWorkPolicy.KEEP,oneTimeWorkRequest).enqueue()
        }
    }
}
