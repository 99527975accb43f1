/*
 * Event predicate that passes events whose use case is an instance of the given class, subclasses
 * included.
 */
package usecase

import io.reactivex.rxjava3.functions.Predicate
import kotlin.reflect.KClass

internal class UseCaseClassFilter<T : UseCase>(
    private val useCaseClass: KClass<*>
) : Predicate<UseCase.UseCaseEvent> {

    override fun test(value: UseCase.UseCaseEvent): Boolean {
        return useCaseClass.isInstance(value.useCase)
    }

}
