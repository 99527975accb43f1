package usecase

interface ParamUseCase<T1, R : Any> : UseCase {

    fun singleFor(t1: T1): jc.q_2<R>

    fun subscribeWithProgress(t1: T1, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): kc.b {
        return executor.executeUseCase(this, singleFor(t1), progressType = progressType, silent = silent)
    }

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
