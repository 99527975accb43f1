/*
 * Runs UserStatusSyncUseCase through executeCatching after injection, mapping Success to success
 * and Failure to Result.failure, so WorkManager never retries a failed status sync.
 */
package net.dorviria.common.component.worker

import android.content.Context
import androidx.work.WorkerParameters
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker
import app.startup.UserStatusSyncUseCase
import usecase.UseCase

class LoadUserStatusWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {
    @Inject
    internal lateinit var loadUserStatusUseCase: UserStatusSyncUseCase

    override fun performWork(): Result {
        return when (loadUserStatusUseCase.executeCatching()) {
            is UseCase.UseCaseResult.Success -> Result.success()
            is UseCase.UseCaseResult.Failure -> Result.failure()
        }
    }
}
