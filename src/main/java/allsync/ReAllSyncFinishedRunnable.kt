package allsync

import net.dorviria.component.main.ui.allSync.ReAllSyncActivity

/**
 * Runs on the UI thread when the re-run full sync has finished: the screen, with its progress
 * dialog, closes.
 */
class ReAllSyncFinishedRunnable(private val activity: ReAllSyncActivity) : Runnable {
    override fun run() {
        activity.finish()
    }
}
