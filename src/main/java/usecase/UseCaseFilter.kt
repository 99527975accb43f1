package usecase

internal class UseCaseFilter<T : UseCase>(private val useCase: UseCase) : mc.i_2<UseCase.UseCaseEvent> {

    override fun test(value: UseCase.UseCaseEvent): Boolean {
        // Reference identity, not equals, so equal data-class use cases stay distinct.
        return value.useCase === useCase
    }

}
