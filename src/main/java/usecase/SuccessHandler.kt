/*
 * Success consumer that calls onSuccess first, then publishes a SuccessEvent carrying the result
 * and removes the use case from runningUseCases.
 */
package usecase

import io.reactivex.rxjava3.functions.Consumer

internal class SuccessHandler<T : Any>(
    private val onSuccess: (T) -> Unit,
    private val executor: UseCaseExecutor,
    private val useCase: UseCase
) : Consumer<T> {

    override fun accept(it: T) {
        onSuccess(it)
        with(executor) {
            events.accept(UseCase.UseCaseEvent.SuccessEvent(useCase, it))
            runningUseCases.remove(useCase)
        }
    }

}
