/*
 * Wraps a database reset as a single-value use case whose executor is the injected dispatcher.
 */
package app.background

import app.database.DatabaseOpener
import app.preferences.AppPreferences
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class DatabaseResetTask(
    override val dispatcher: UseCaseExecutor,
    val databaseHelper: DatabaseOpener,
    val sharedPreferences: AppPreferences
) : SingleUseCase<Unit> {
    override fun single(): Single<Unit> {
        // fromCallable defers DatabaseResetCallable until subscription and runs it on io. The
        // callable gets this task, so it can read databaseHelper and sharedPreferences.
        return Single.fromCallable<Unit>(DatabaseResetCallable(this)).subscribeOn(Schedulers.io())
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
