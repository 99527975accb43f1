package usecase

interface SingleUseCase<R : Any> : UseCase {

    fun execute(): kc.b {
        return executor.executeUseCase(this, single)
    }

    fun subscribeWithProgress(progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): kc.b {
        return executor.executeUseCase(this, single, progressType = progressType, silent = silent)
    }

    /** Runs through the executor like subscribeWithProgress, which implementers may override. */
    fun subscribe(progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): kc.b =
        subscribeWithProgress(progressType, silent)

    fun subscribeWithDefaults(progressType: ProgressType = ProgressType.NONE): kc.b = subscribe(progressType)

    /** Called as a function, the use case runs like subscribe. */
    operator fun invoke(): kc.b = subscribe()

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

/** The interface's own subscribeWithProgress, for implementers that override it and still run the default. */
object SingleUseCaseDefaults {

    fun <R : Any> subscribeWithProgress(useCase: SingleUseCase<R>, progressType: ProgressType, silent: Boolean): qc.g_2<R> {
        return useCase.executor.executeUseCase(useCase, useCase.single, progressType = progressType, silent = silent)
    }

}
