package net.dorviria.common.utils

import android.content.Context
import android.content.Intent

/**
 * Tells the screens that wait for the full sync how it ended. The log-in, code entry, splash and
 * rebuild screens and AllSyncUseCase register not-exported receivers for these actions, so the
 * broadcasts are kept to this app's package.
 */
class AllSyncNotifier(private val context: Context) {
    fun notifyFinished() = send("net.dorviria.ALL_SYNC_FINISH")

    fun notifyFailed() = send("net.dorviria.ALL_SYNC_FAILED")

    fun notifyMaintenance() = send("net.dorviria.SERVER_MAINTENANCE")

    private fun send(action: String) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
