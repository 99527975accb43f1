package actionlog2

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.db.ActionLog
import app.db.UnsentActionLogStore
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker

/**
 * Stores each action log in the unsent-log table and queues SendActionLogWorker, which uploads the
 * stored logs and deletes those it sent.
 */
class ActionLogSaver(
    private val context: Context,
    private val store: UnsentActionLogStore,
) {
    fun subscribe(actionId: Long, property: String) {
        store.saveActionLog(ActionLog(actionId, 0L, System.currentTimeMillis(), 0, property))
        WorkManager.getInstance(context).enqueueUniqueWork(
            "SendActionLogWorker",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.from(SendActionLogWorker::class.java),
        )
    }
}
