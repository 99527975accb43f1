package usecase

/**
 * The resource step of the executor's Single.using: it marks the use case as running and publishes
 * ExecutedEvent before the single is subscribed.
 */
internal class ExecutionStarter(
    private val executor: UseCaseExecutor,
    private val useCase: UseCase
) : io.reactivex.rxjava3.functions.Supplier<Unit> {

    override fun get() {
        executor.runningUseCases.add(useCase)
        executor.events.accept(UseCase.UseCaseEvent.ExecutedEvent(useCase))
    }

}
