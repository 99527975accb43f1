/*
 * Builds a `Single` source that enqueues one WorkManager request for
 * `ProcessFirebaseMessagingWorker`. The request carries the notification's map as input data and a
 * fixed tag. It then emits `Unit`.
 */
package app.notification.worker

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.reactivex.rxjava3.core.SingleOnSubscribe
import net.dorviria.common.component.worker.notification.NotificationBase
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker
import io.reactivex.rxjava3.core.SingleEmitter

class MessagingWorkEnqueuer(
    val parent: NotificationWorkFactory,
    val arguments: NotificationBase,
) : SingleOnSubscribe<Unit> {

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        val workManager = WorkManager.getInstance(parent.context)
        // The fixed tag lets this kind of work be looked up or cancelled by tag through
        // WorkManager.
        val request = OneTimeWorkRequest.Builder(ProcessFirebaseMessagingWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putAll(arguments.map)
                    .build()
            )
            .addTag("TAG_PROCESS_FIREBASE_MESSAGING_WORKER")
            .build()
        // Success is signalled as soon as enqueueing returns; the worker runs later, and its
        // outcome never reaches this emitter.
        workManager.enqueue(request)
        // Completes the emitter once the work has been enqueued.
        emitter.onSuccess(Unit)
    }
}
