/*
 * Disposer for Single.using that publishes a CanceledEvent on the executor's events while the use
 * case is still in runningUseCases.
 */
package usecase

import io.reactivex.rxjava3.functions.Consumer

internal class CancelEmitter<T : Any>(
    private val executor: UseCaseExecutor,
    private val useCase: UseCase
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        if (useCase in executor.runningUseCases) {
            executor.events.accept(UseCase.UseCaseEvent.CanceledEvent(useCase))
        }
    }

}
