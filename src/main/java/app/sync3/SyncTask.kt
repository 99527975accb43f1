package app.sync3

import android.content.Context
import app.preferences.AppPreferences
import usecase.SingleUseCase
import usecase.UseCaseExecutor

internal class SyncTask(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    val eightSharedPreferences: AppPreferences
) : SingleUseCase<Unit> {
    /**
     * Runs CareerListWriter, which stores version info and emits Unit.
     */
    override fun observable(): jc.q_2<Unit> {
        return wc.a_2(CareerListWriter(this))
            .l(fd.a_2.c)
    }

}
