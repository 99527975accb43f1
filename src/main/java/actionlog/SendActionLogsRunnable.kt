/*
 * Runs as an RxJava Action that wraps the given action logs in a PostTransaction and executes it
 * through the worker repository's realm manager.
 */
package actionlog

import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker
import app.feed.mapper.PostTransaction
import io.reactivex.rxjava3.functions.Action

class SendActionLogsRunnable(
    private val worker: SendFenraBexActionLogWorker,
    private val actionLogs: List<FenraBexActionLog>,
) : Action {
    override fun run() {
        worker.repository.realmManager.execute(PostTransaction(actionLogs))
    }
}
