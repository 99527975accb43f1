/*
 * Uploads all locally stored unsent action logs to the server and removes each batch from the
 * store once the server accepts it. The worker loads every pending log, splits the list into
 * batches, serializes each batch to JSON together with the current person id, and posts it through
 * a freshly created API client, blocking until the call finishes. Deletion happens only inside the
 * completion callback, so the store keeps just what has not yet been accepted.
 */
package net.dorviria.common.component.worker.actionlog

import actionlog2.ActionLogJsonSerializer
import android.content.Context
import androidx.work.WorkerParameters
import app.api.ApiBuilder
import app.api.PeopleMeApi
import app.db.UnsentActionLogStore
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker
import app.person.data.MyPersonIdRawValueRepository

class SendActionLogWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var apiProvider: ApiBuilder<PeopleMeApi>

    @Inject
    lateinit var myPersonIdRawValueRepository: MyPersonIdRawValueRepository

    @Inject
    lateinit var actionLogDao: UnsentActionLogStore

    override fun performWork(): Result {
        val logs = actionLogDao.loadActionLogs()
        // With nothing stored there is no request to make, so the work counts as done.
        if (logs.isEmpty()) return Result.success()
        // Logs are sent in chunks of 500; a failed chunk makes the whole work retry.
        logs.chunked(500)
            .forEach { l ->
                val authApi = apiProvider.create(apiProvider.apiClass)
                // The current person id is read again for every batch, and each batch is
                // serialized on its own.
                val success = authApi.createActivity(ActionLogJsonSerializer.toActionLogJson(l, context, myPersonIdRawValueRepository.getMyPersonId()))
                    .doOnComplete { actionLogDao.deleteActionLogs(l) }
                    .toSingleDefault(true)
                    .onErrorReturnItem(false)
                    .blockingGet()
                // Batches sent before the failure are already deleted, so a retry resends only the
                // rest: with 1200 logs, if the second batch of 500 fails, the next run finds 700.
                if (!success) return Result.retry()
            }
        return Result.success()
    }
}
