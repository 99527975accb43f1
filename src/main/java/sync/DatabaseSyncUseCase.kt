/*
 * Chains four Single-based steps into one Single: sending the action log, then the two database
 * tasks, then the full sync. Each step starts only after the previous one emits, and the caller
 * gets the result of the last step.
 */
package sync

import actionlog2.ActionLogSyncUseCase
import app.background.DatabaseResetTask
import app.background.SqliteEncryptionMigrationTask
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import net.dorviria.common.domain.usecase.AllSyncUseCase
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.functions.ObjectHelper

class DatabaseSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    private val sendActionLogImmediatelyUseCase: ActionLogSyncUseCase,
    private val allSyncUseCase: AllSyncUseCase,
    private val deleteOldDBFileUseCase: SqliteEncryptionMigrationTask,
    private val sqliteMigrationUseCase: DatabaseResetTask
) : SingleUseCase<Unit> {

    // Runs the use cases one after another and emits the last result
    override val single: Single<Unit>
        get() {
            // The array order is the run order, so moving an entry changes which step runs first.
            val sources = Flowable.fromArray<SingleSource<Unit>>(
                sendActionLogImmediatelyUseCase.single,
                deleteOldDBFileUseCase.single,
                sqliteMigrationUseCase.single,
                allSyncUseCase.single,
            )
            // validates the prefetch size
            ObjectHelper.verifyPositive(2, "prefetch")
            // With tillTheEnd false, a failing step ends the chain, and later steps are not run.
            return sources.concatMapSingleDelayError({ it }, false, 2).lastOrError()
        }

    /**
     * Both executor and dispatcher refer to the same UseCaseExecutor.
     */
    override val executor: UseCaseExecutor = dispatcher
}
