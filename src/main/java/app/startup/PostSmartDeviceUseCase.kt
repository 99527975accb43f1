/*
 * Schedules registration of the device's push token, but only when the stored notification state
 * asks for it. It takes the first value of the state stream. On REQUIRE_SEND_INFO it reads the
 * notification version resource and awaits the Firebase Messaging token. It then enqueues a
 * one-time PostSmartDeviceWorker request that waits for a connected network. The coroutine flow
 * runs on Dispatchers.IO and is bridged to a Single that emits Unit once. A failure while reading
 * the state or the token reaches the subscriber as an error.
 */
package app.startup

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.tasks.await
import io.reactivex.rxjava3.core.Single
import net.dorviria.R
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker
import notification.NotificationStateRepository
import app.contact.status.SendInfoStatus
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class PostSmartDeviceUseCase(
    override val dispatcher: UseCaseExecutor,
    private val context: Context,
    private val notificationStateLocalRepository: NotificationStateRepository,
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() {
        return flow {

            // Only registers the device when the stored state asks for it
            val status = notificationStateLocalRepository.getStream().first()

            // Any other status skips the work entirely but still emits Unit below.
            if (status == SendInfoStatus.REQUIRE_SEND_INFO) {
                val notificationVersion = context.resources.getInteger(R.integer.fcm_notification_version)
                // await suspends until the Firebase task finishes and throws if the task fails,
                // which ends the flow with an error.
                val token = FirebaseMessaging.getInstance().token.await()

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()

                // The token and version travel to the worker as input data under string keys. The
                // tag groups these requests so WorkManager can query or cancel them by tag.
                val workRequest = OneTimeWorkRequest.Builder(PostSmartDeviceWorker::class.java)
                    .setInputData(
                        Data.Builder()
                            .putString("KEY_TOKEN", token)
                            .putInt("KEY_NOTIFICATION_VERSION", notificationVersion)
                            .build()
                    ).setConstraints(constraints)
                    .addTag("TAG_POST_SMART_DEVICE_WORKER")
                    .build()

                // Plain enqueue is used, so every run that sees REQUIRE_SEND_INFO adds a new
                // request.
                WorkManager.getInstance(context).enqueue(workRequest)
            }

            // Exactly one emission is needed: singleOrError would fail with NoSuchElementException
            // if the flow completed empty.
            emit(Unit)
        }.flowOn(Dispatchers.IO)
            .asObservable()
            .singleOrError()
    }
}
