/*
 * Event predicate that passes only events of this exact use case instance, compared by reference.
 */
package usecase

import io.reactivex.rxjava3.functions.Predicate

internal class UseCaseFilter<T : UseCase>(private val useCase: UseCase) : Predicate<UseCase.UseCaseEvent> {

    override fun test(value: UseCase.UseCaseEvent): Boolean {
        return value.useCase === useCase
    }

}
