/*
 * Nothing runs until the Single is subscribed; each subscription stores the one given log inside a
 * Realm transaction, then asks WorkManager for the upload work, and emits Unit.
 */
package actionlog2

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.fenrabex.repository.FenraBexRealmSource
import app.fenrabex.repository.SaveFenraBex
import fenrabex.FenraBexActionLog
import io.reactivex.rxjava3.core.Single
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Stores each hiring-requirement action log through SaveFenraBex and queues
 * SendFenraBexActionLogWorker, which uploads the stored logs and deletes those it sent.
 */
class FenraBexActionLogSaver(
    override val dispatcher: UseCaseExecutor,
    private val context: Context,
    private val source: FenraBexRealmSource,
) : ParamUseCase<FenraBexActionLog, Unit> {

    override fun singleFor(t1: FenraBexActionLog): Single<Unit> = Single.fromCallable {
        // The log is saved before the work is queued, so the upload worker can find it once it
        // runs.
        source.realmManager.executeTransaction(SaveFenraBex(source, t1))
        // KEEP leaves any queued or running work under this name in place instead of adding a
        // second one.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "SendFenraBexActionLogWorker",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.from(SendFenraBexActionLogWorker::class.java),
        )
        Unit
    }
}
