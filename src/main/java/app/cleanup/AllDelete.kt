/*
 * Holds the services that a full local-data wipe needs and starts that wipe, which
 * AllDeleteExecution carries out by reading these fields. Every lateinit field must be assigned
 * before delete is called, or reading it throws UninitializedPropertyAccessException. The static
 * recursive deleter is what the execution uses to remove the photos directory.
 */
package app.cleanup

import android.app.NotificationManager
import android.content.Context

import com.android.volley.RequestQueue
import com.android.volley.toolbox.DiskBasedCache

import java.io.File

import app.cardimage.AppStartupHooks
import app.contacts.sync.ContactSyncManager
import app.database.DatabaseOpener
import intents.FeatureProvider
import listenerset.ListenerSet
import app.sync2.SyncStatusChecker

class AllDelete(val context: Context, val listeners: ListenerSet) {

    val notificationManager: NotificationManager =
        context.getSystemService("notification") as NotificationManager

    lateinit var requestQueue: RequestQueue
    lateinit var databaseHelper: DatabaseOpener
    lateinit var serviceRunningStatusRepository: SyncStatusChecker
    lateinit var pendingState: FeatureProvider
    lateinit var airshipUtil: AppStartupHooks
    lateinit var diskBasedCache: DiskBasedCache
    lateinit var cardUpdateSyncObserver: ContactSyncManager

    /** Wipes the local data now, blocking the calling thread until AllDeleteExecution is done. */
    fun delete() = kotlinx.coroutines.runBlocking { AllDeleteExecution(this@AllDelete).execute() }

    companion object {
        @JvmStatic
        fun deleteRecursively(file: File?) {
            // A null or missing path does nothing. A directory has its children removed depth
            // first, so that deleting the now-empty directory can succeed.
            if (file != null && file.exists()) {
                if (file.isFile) {
                    if (file.exists() && !file.delete()) {
                        // A failed delete schedules the file for removal at JVM exit rather than
                        // raising an error.
                        file.deleteOnExit()
                    }
                } else {
                    val children = file.listFiles()
                    // listFiles returns null when the directory can't be listed. Its children are
                    // then skipped, and the directory itself goes through the same
                    // delete-or-deleteOnExit fallback.
                    if (children != null) {
                        for (child in children) {
                            deleteRecursively(child)
                        }
                    }
                    if (file.exists() && !file.delete()) {
                        file.deleteOnExit()
                    }
                }
            }
        }
    }
}
