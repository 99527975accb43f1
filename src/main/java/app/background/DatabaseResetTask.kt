package app.background

import app.database.DatabaseOpener
import app.preferences.AppPreferences
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class DatabaseResetTask(
    private val dispatcher  : UseCaseExecutor,
    val databaseHelper: DatabaseOpener,
    val sharedPreferences: AppPreferences
) : SingleUseCase<Unit> {
    /**
     * The reset work lives in DatabaseResetCallable, which gets this task to reach its database
     * opener and preferences.
     */
    override fun single(): jc.q_2<Unit> {
        return wc.k_2<Unit>(DatabaseResetCallable(this)).l(fd.a_2.c)
    }

    override fun execute(): kc.b {
        throw NullPointerException()
    }

    override fun getExecutor(): UseCaseExecutor {
        return dispatcher
    }
}
