package usecase

interface ParamUseCase<T1, R : Any> : UseCase {

    /** The single that runs this use case; implementers override it under any one of these names. */
    fun singleFor(t1: T1): jc.q_2<R> = buildSingle(t1)

    fun buildSingle(t1: T1): jc.q_2<R> = execute(t1)

    fun execute(t1: T1): jc.q_2<R> = load(t1)

    fun load(t1: T1): jc.q_2<R> = singleFor(t1)

    fun subscribeWithProgress(t1: T1, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): kc.b {
        return executor.executeUseCase(this, singleFor(t1), progressType = progressType, silent = silent)
    }

    /** Runs through the executor like subscribeWithProgress, which implementers may override. */
    fun subscribe(t1: T1, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): kc.b =
        subscribeWithProgress(t1, progressType, silent)

    fun subscribeWithDefaults(t1: T1, progressType: ProgressType = ProgressType.NONE): kc.b = subscribe(t1, progressType)

    fun executeWithProgress(t1: T1, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): kc.b =
        subscribeWithProgress(t1, progressType, silent)

    /** Called as a function, the use case runs like subscribe. */
    operator fun invoke(t1: T1): kc.b = subscribe(t1)

    operator fun invoke(t1: T1, progressType: ProgressType): kc.b = subscribe(t1, progressType)

    fun executeWith(t1: T1): kc.b {
        return executor.executeUseCase(this, singleFor(t1))
    }

    /**
     * Bypasses the executor, so no events are published; any throwable, including one from
     * singleFor, becomes Failure.
     */
    fun executeCatching(t1: T1): UseCase.UseCaseResult<R> {
        return try {
            UseCase.UseCaseResult.Success(singleFor(t1).blockingGet())
        } catch (e: Throwable) {
            UseCase.UseCaseResult.Failure(e)
        }
    }

}

/** The interface's own subscribeWithProgress, for implementers that override it and still run the default. */
object ParamUseCaseDefaults {

    fun <T1, R : Any> subscribeWithProgress(useCase: ParamUseCase<T1, R>, t1: T1, progressType: ProgressType, silent: Boolean): qc.g_2<R> {
        return useCase.executor.executeUseCase(useCase, useCase.singleFor(t1), progressType = progressType, silent = silent)
    }

    fun <T1, R : Any> subscribe(useCase: ParamUseCase<T1, R>, t1: T1): qc.g_2<R> {
        return subscribeWithProgress(useCase, t1, ProgressType.NONE, true)
    }

}
