/*
 * Sends one chat message in the background: it reads the room id, content type and text from input
 * data, then calls SendChatMessageUseCase and blocks until it finishes. On success it cancels the
 * notification whose id comes from the room id and shows a completion message; otherwise it shows
 * an error message. It returns Result.success() in both cases, so WorkManager never retries a
 * failed send.
 */
package net.dorviria.component.services

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.WorkerParameters
import app.chat.SendChatMessageUseCase
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId
import app.billing.DuplicateServiceErrorHandler
import usecase.UseCase

class SendChatMessageWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {
    @Inject
    lateinit var sendChatMessageUseCase: SendChatMessageUseCase

    override fun performWork(): Result {
        // A missing room id reads as 0.
        val inputRoomIdNumber = inputData.getLong(INPUT_KEY_ROOM_ID, 0)
        val roomId = RoomId(inputRoomIdNumber)

        val contentTypeRawValue = inputData.getInt(INPUT_KEY_CONTENT_TYPE_VALUE, MessageEntity.ContentType.TEXT.rawValue)
        val contentType = MessageEntity.ContentType.fromRawValue(contentTypeRawValue)

        val message = inputData.getString(INPUT_KEY_MESSAGE) ?: ""

        // runCatching turns an exception thrown by blockingGet into Failure, so only
        // result.isSuccess chooses the branch below.
        val result: UseCase.UseCaseResult<*> = runCatching {
            sendChatMessageUseCase.singleFor(
                roomId,
                message,
                contentType
            ).blockingGet()
        }.fold({
            UseCase.UseCaseResult.Success<Any>(it)
        }, {
            UseCase.UseCaseResult.Failure<Any>(it)
        })

        if (result.isSuccess) {
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notification id is the room id truncated to Int, so 4294967297 (2^32 + 1)
            // becomes 1. A notification posted under the Long id must use the same conversion.
            notificationManager.cancel(inputRoomIdNumber.toInt())

            applicationContext?.let {
                // A Handler on the main looper is passed because this worker runs off the main
                // thread.
                DuplicateServiceErrorHandler.showMessage(
                    it,
                    it.getString(R.string.v8_notification_action_thumbs_up_complete),
                    Handler(Looper.getMainLooper())
                )
            }
        } else {
            applicationContext?.let {
                DuplicateServiceErrorHandler.showMessage(
                    it,
                    it.getString(R.string.v8_notification_action_thumbs_up_error),
                    Handler(Looper.getMainLooper())
                )
            }
        }

        // This is reached after failure as well.
        return Result.success()
    }

    /**
     * These keys are shared with SendChatMessageReceiver, which writes the same names.
     */
    companion object {
        const val INPUT_KEY_ROOM_ID = "KEY_ROOM_ID"
        const val INPUT_KEY_MESSAGE = "KEY_MESSAGE"
        const val INPUT_KEY_CONTENT_TYPE_VALUE = "KEY_CONTENT_TYPE_VALUE"
    }
}
