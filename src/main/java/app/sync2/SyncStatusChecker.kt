/*
 * Reports whether sync is active. It checks running services for the sync service class name, and
 * checks WorkManager unique work for the AllSync and BackgroundSync tags.
 */
package app.sync2

import android.app.ActivityManager
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.WorkInfo
import androidx.work.WorkManager
import intents.ServiceIntentResolver

@StabilityInferred(parameters = 0)
class SyncStatusChecker(
    private val context: Context,
    private val serviceIntentResolver: ServiceIntentResolver
) : ServiceRunningStatusRepository {

    @Suppress("DEPRECATION")
    override fun isSyncServiceRunning(): Boolean {
        val serviceClassName = serviceIntentResolver.serviceClassName()
        val manager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Compares the resolved class name against every running service. Passing Int.MAX_VALUE
        // places no cap on the list.
        return manager.getRunningServices(Int.MAX_VALUE).any {
            serviceClassName == it.service.className
        }
    }

    override fun isAllSyncRunning(): Boolean {
        return isRunning("AllSync")
    }

    fun isBackgroundSyncRunning(): Boolean {
        return isRunning("BackgroundSync")
    }

    private fun isRunning(tag: String): Boolean {
        // get() blocks the calling thread until WorkManager returns the list. Work that is only
        // enqueued also counts as running.
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork(tag).get().any {
            it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
        }
    }
}
