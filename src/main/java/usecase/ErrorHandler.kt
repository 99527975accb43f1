/*
 * Error consumer for an executed single: it wraps the throwable in an ErrorEvent, publishes it to
 * the executor's events and store values, runs onError, then removes the use case from
 * runningUseCases.
 */
package usecase

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorHandler<T : Any>(
    private val useCase: UseCase,
    private val silent: Boolean,
    private val executor: UseCaseExecutor,
    private val onError: (Throwable) -> Unit
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        val event = UseCase.UseCaseEvent.ErrorEvent(useCase, it)
        if (!silent) {
            event.silent = true
        }
        with(executor) {
            events.accept(event)
            store.values.accept(event)
        }
        onError(it)
        executor.runningUseCases.remove(useCase)
    }

}
