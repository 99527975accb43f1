package usecase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

interface ParamUseCase<T1, R : Any> : UseCase {

    /** The single that runs this use case; implementers override it under any one of these names. */
    fun singleFor(t1: T1): Single<R> = buildSingle(t1)

    fun buildSingle(t1: T1): Single<R> = execute(t1)

    fun execute(t1: T1): Single<R> = load(t1)

    fun load(t1: T1): Single<R> = singleFor(t1)

    fun subscribeWithProgress(t1: T1, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable {
        return executor.executeUseCase(this, singleFor(t1), progressType = progressType, silent = silent)
    }

    /** Runs through the executor like subscribeWithProgress, which implementers may override. */
    fun subscribe(t1: T1, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable =
        subscribeWithProgress(t1, progressType, silent)

    fun subscribeWithDefaults(t1: T1, progressType: ProgressType = ProgressType.NONE): Disposable = subscribe(t1, progressType)

    fun executeWithProgress(t1: T1, progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable =
        subscribeWithProgress(t1, progressType, silent)

    /** Called as a function, the use case runs like subscribe. */
    operator fun invoke(t1: T1): Disposable = subscribe(t1)

    operator fun invoke(t1: T1, progressType: ProgressType): Disposable = subscribe(t1, progressType)

    fun executeWith(t1: T1): Disposable {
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

    fun <T1, R : Any> subscribeWithProgress(useCase: ParamUseCase<T1, R>, t1: T1, progressType: ProgressType, silent: Boolean): ConsumerSingleObserver<R> {
        return useCase.executor.executeUseCase(useCase, useCase.singleFor(t1), progressType = progressType, silent = silent)
    }

    fun <T1, R : Any> subscribe(useCase: ParamUseCase<T1, R>, t1: T1): ConsumerSingleObserver<R> {
        return subscribeWithProgress(useCase, t1, ProgressType.NONE, true)
    }

}
