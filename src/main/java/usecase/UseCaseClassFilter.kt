package usecase

import kotlin.reflect.KClass

internal class UseCaseClassFilter<T : UseCase>(
    private val useCaseClass: KClass<*>
) : mc.i_2<UseCase.UseCaseEvent> {

    override fun test(value: UseCase.UseCaseEvent): Boolean {
        // Matches subclasses too, since isInstance accepts any subtype of useCaseClass.
        return useCaseClass.isInstance(value.useCase)
    }

}
