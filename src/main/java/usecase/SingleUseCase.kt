package usecase

interface SingleUseCase<R : Any> : UseCase {

    fun execute(): kc.b {
        return executor.executeUseCase(this, single)
    }

    fun executeWithProgress(progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): kc.b {
        return executor.executeUseCase(this, single, progressType = progressType, silent = silent)
    }

    /**
     * Bypasses the executor, so no events are published and runningUseCases stays untouched; any
     * throwable becomes Failure.
     */
    fun executeCatching(): UseCase.UseCaseResult<R> {
        return try {
            UseCase.UseCaseResult.Success(single.blockingGet())
        } catch (e: Throwable) {
            UseCase.UseCaseResult.Failure(e)
        }
    }

    /** The single that runs this use case; implementers override it under any one of these names. */
    val single: jc.q_2<R> get() = buildSingle()

    fun buildSingle(): jc.q_2<R> = single()

    fun single(): jc.q_2<R> = single

}
