/*
 * Wraps an encryption migration as a single-value use case whose executor is the injected
 * dispatcher. single() defers SqliteEncryptionMigrationCallable until subscription and runs it on
 * the io scheduler. The callable receives this task and so can reach its settings and context.
 */
package app.background

import android.content.Context
import app.dbencryption.DbEncryptionSettings
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SqliteEncryptionMigrationTask(
    override val dispatcher: UseCaseExecutor,
    val sqliteEncryptionSettingRepository: DbEncryptionSettings,
    val context: Context
) : SingleUseCase<Unit> {
    override fun single(): Single<Unit> {
        return Single.fromCallable<Unit>(SqliteEncryptionMigrationCallable(this)).subscribeOn(Schedulers.io())
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
