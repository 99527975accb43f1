/*
 * Loads the latest chat messages for the room ID in its input data through LoadChatUseCase,
 * mapping Success to success and Failure to failure.
 */
package net.dorviria.common.component.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.WorkerParameters
import app.chat.LoadChatUseCase
import javax.inject.Inject
import net.dorviria.base.di.DaggerWorker
import net.dorviria.domain.chat.RoomId
import usecase.UseCase

class LoadLatestMessageWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {
    @Inject
    internal lateinit var loadLatestMessagesUseCase: LoadChatUseCase

    @SuppressLint("CheckResult")
    override fun performWork(): Result {
        // A missing key gives room ID 0, which is still wrapped in RoomId and loaded.
        val roomId = inputData.getLong("RECEIVE_KEY_ROOM_ID", 0)

        // Failure maps to Result.failure, so WorkManager does not retry a failed load.
        return when (loadLatestMessagesUseCase.executeCatching(RoomId(roomId))) {
            is UseCase.UseCaseResult.Success -> Result.success()
            is UseCase.UseCaseResult.Failure -> Result.failure()
        }
    }
}
