package sync

import actionlog2.ActionLogSyncUseCase
import ad.d
import app.background.DatabaseResetTask
import app.background.SqliteEncryptionMigrationTask
import jc.f
import jc.q_2
import jc.u_2
import net.dorviria.common.domain.usecase.AllSyncUseCase
import usecase.SingleUseCase
import usecase.UseCaseExecutor

internal class DatabaseSyncUseCase(
    private val dispatcher: UseCaseExecutor,
    private val sendActionLogImmediatelyUseCase: ActionLogSyncUseCase,
    private val allSyncUseCase: AllSyncUseCase,
    private val deleteOldDBFileUseCase: SqliteEncryptionMigrationTask,
    private val sqliteMigrationUseCase: DatabaseResetTask
) : SingleUseCase<Unit> {

    // Runs the use cases one after another and emits the last result
    override val single: q_2<Unit>
        get() {
            // A new chain is built on every read of single. The action log is listed first, then
            // the file and migration tasks, then the full sync; reordering this list changes the
            // order the sources are handed on.
            val sources = f.e<u_2<Unit>>(
                sendActionLogImmediatelyUseCase.single,
                deleteOldDBFileUseCase.single,
                sqliteMigrationUseCase.single,
                allSyncUseCase.single,
            )
            // validates the prefetch size
            oc.b.a(2, "prefetch")
            return sc.u_2<Unit>(uc.c_2(sources, d.BOUNDARY), null)
        }

    override val executor: UseCaseExecutor = dispatcher
}
