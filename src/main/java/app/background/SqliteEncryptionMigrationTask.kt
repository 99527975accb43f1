package app.background

import android.content.Context
import app.dbencryption.DbEncryptionSettings
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class SqliteEncryptionMigrationTask(
    private val dispatcher  : UseCaseExecutor,
    val sqliteEncryptionSettingRepository: DbEncryptionSettings,
    val context: Context
) : SingleUseCase<Unit> {
    /**
     * The migration runs in SqliteEncryptionMigrationCallable, which reads the settings repository
     * and context through this task.
     */
    override fun single(): jc.q_2<Unit> {
        return wc.k_2<Unit>(SqliteEncryptionMigrationCallable(this)).l(fd.a_2.c)
    }

    override fun getExecutor(): UseCaseExecutor {
        return dispatcher
    }
}
