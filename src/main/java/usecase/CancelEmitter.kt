package usecase

internal class CancelEmitter<T : Any>(
    private val executor: UseCaseExecutor,
    private val useCase: UseCase
) : mc.e_2<Unit> {

    override fun accept(it: Unit) {
        // Canceled is reported only while the use case still counts as running.
        if (useCase in executor.runningUseCases) {
            executor.events.accept(UseCase.UseCaseEvent.CanceledEvent(useCase))
        }
    }

}
