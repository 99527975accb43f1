/*
 * Runs the worker in the foreground with its progress notification, shown under the worker's
 * notification id.
 */
package app.sync.notification

import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.ForegroundInfo
import net.dorviria.common.component.worker.AllSyncWorker

internal class ProgressNotificationCoroutine(
        private val worker: AllSyncWorker,
) {
    suspend fun displayProgressNotificationBar() {
        worker.setForeground(when {
            // From Android Q on, the notification also carries the data-sync foreground service
            // type. progressBuilder must already be set, or !! throws NullPointerException.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ForegroundInfo(worker.getNotificationId(), worker.progressBuilder!!.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            else -> ForegroundInfo(worker.getNotificationId(), worker.progressBuilder!!.build())
        })
    }
}
