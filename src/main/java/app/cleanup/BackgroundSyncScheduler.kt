/*
 * Drives periodic background sync with a Timer. On each tick it enqueues a one-time
 * BackgroundSyncWorker under the unique name "BackgroundSync", unless no account exists or another
 * sync is running. Every change to timer happens while holding this object's monitor. Because the
 * work uses KEEP, a tick that comes while earlier work is still pending adds nothing.
 */
package app.cleanup

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.Timer
import java.util.TimerTask

import net.dorviria.R
import net.dorviria.common.component.worker.BackgroundSyncWorker
import net.dorviria.datasource.account.EightNewAccountManager

import app.sync2.SyncStatusChecker

class BackgroundSyncScheduler(
    val context: Context,
    val accountManager: EightNewAccountManager,
    val serviceRunningStatusRepository: SyncStatusChecker
) {
    var timer: Timer? = null
    /**
     * The Timer's repeat period in milliseconds, read once from resources at construction.
     */
    val intervalMillis: Long = context.resources.getInteger(R.integer.background_sync_interval).toLong()

    fun schedule(initialDelay: Long) {
        synchronized(this) {
            // Cancelling the previous timer first keeps at most one schedule alive per scheduler.
            timer?.cancel()
            val newTimer = Timer()
            newTimer.schedule(object : TimerTask() {
                override fun run() {
                    if (!accountManager.hasAccount()) return
                    if (serviceRunningStatusRepository.isAllSyncRunning()) return
                    if (serviceRunningStatusRepository.isSyncServiceRunning()) return
                    val workRequest = OneTimeWorkRequest.from(BackgroundSyncWorker::class.java)
                    WorkManager.getInstance(context)
                        .beginUniqueWork("BackgroundSync", ExistingWorkPolicy.KEEP, workRequest)
                        .enqueue()
                }
            }, initialDelay, intervalMillis)
            timer = newTimer
        }
    }

    /**
     * Stops background sync: cancels the queued or running "BackgroundSync" work and the timer.
     */
    fun cancelAll(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork("BackgroundSync")
        synchronized(this) {
            timer?.cancel()
            timer = null
        }
    }

    /**
     * Keeps the periodic schedule running while the app is in the foreground outside the sync
     * screens (BackgroundSyncSchedulerCallbacks); anywhere else the schedule stops.
     */
    fun requestStart(isAppResumed: Boolean, isOutsideSyncScreens: Boolean) {
        synchronized(this) {
            if (isAppResumed && isOutsideSyncScreens) {
                // Starting only when no timer exists means repeated resumes don't restart the
                // interval; the first tick runs at once.
                if (timer == null) schedule(0L)
            } else {
                timer?.cancel()
                timer = null
            }
        }
    }
}
