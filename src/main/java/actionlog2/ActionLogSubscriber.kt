/*
 * Logs a card action for an action id and person id inside a Single that runs on the RxJava io
 * scheduler.
 */
package actionlog2

import app.actionlog2.ActionLogger
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.person.PersonId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ActionLogSubscriber(
    override val dispatcher: UseCaseExecutor,
    private val actionLogger: ActionLogger
) : TwoParamUseCase<ActionId, PersonId, Unit> {
    override fun execute(actionId: ActionId, personId: PersonId): Single<Unit> {
        // fromCallable defers logging until subscription, and anything logCardAction throws
        // arrives as onError rather than being thrown from execute.
        return Single.fromCallable<Unit>({
            actionLogger.logCardAction(actionId, personId)
        }).subscribeOn(Schedulers.io())
    }

    override val executor get() = dispatcher
}
