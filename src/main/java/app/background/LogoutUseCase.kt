/*
 * Logs the user out. It first sends action logs, then hands off to ConditionalLogoutFunction with
 * the Boolean param as shouldLogout. If sending the logs fails, the error ends the chain before
 * any cleanup runs.
 */
package app.background

import android.content.Context
import actionlog2.ActionLogSyncUseCase
import app.cleanup.AppDataCleaner
import app.cleanup.BackgroundSyncScheduler
import app.devicecode.DeviceCodeSource
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class LogoutUseCase(
        override val dispatcher  : UseCaseExecutor,
        val context: Context,
        val backgroundSyncScheduler : BackgroundSyncScheduler,
        val allDelete: AppDataCleaner,
        val userLoginStateRepository: DeviceCodeSource,
        private val sendActionLogImmediatelyUseCase: ActionLogSyncUseCase
) : ParamUseCase<Boolean, Any> {

    override fun singleFor(param: Boolean): Single<Any> {
        return sendActionLogImmediatelyUseCase.single.flatMap(ConditionalLogoutFunction<Unit, Any>(this, param))
    }
}
