/*
 * Use case that turns a notification argument into a `Single`, which enqueues messaging work on
 * subscription.
 */
package app.notification.worker

import android.content.Context
import net.dorviria.common.component.worker.notification.NotificationBase
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class NotificationWorkFactory(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
) : ParamUseCase<NotificationBase, Unit> {

    /**
     * Each subscription to the returned `Single` runs the enqueuer again, so subscribing twice
     * enqueues two requests.
     */
    override fun singleFor(arg: NotificationBase): Single<Unit> {
        val enqueuer = MessagingWorkEnqueuer(this, arg)
        return Single.create(enqueuer)
    }
}
