package app.sync3

import android.util.Log
import net.dorviria.common.utils.AllSync

/**
 * Progress of the full sync that RegisterTapHandler runs after a registration; no screen shows it,
 * so each step is written to the log.
 */
class AllSyncCallback : AllSync.SyncProgressListener {
    override fun onProgress(progress: Int) {
        Log.d("AllSync", "progress: $progress")
    }
}
