package usecase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

interface SingleUseCase<R : Any> : UseCase {

    fun execute(): Disposable {
        return executor.executeUseCase(this, single)
    }

    fun subscribeWithProgress(progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable {
        return executor.executeUseCase(this, single, progressType = progressType, silent = silent)
    }

    /** Runs through the executor like subscribeWithProgress, which implementers may override. */
    fun subscribe(progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable =
        subscribeWithProgress(progressType, silent)

    fun subscribeWithDefaults(progressType: ProgressType = ProgressType.NONE): Disposable = subscribe(progressType)

    /** Called as a function, the use case runs like subscribe. */
    operator fun invoke(): Disposable = subscribe()

    fun executeWithProgress(progressType: ProgressType = ProgressType.NONE, silent: Boolean = true): Disposable {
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
    val single: Single<R> get() = buildSingle()

    fun buildSingle(): Single<R> = single()

    fun single(): Single<R> = single

}

/** The interface's own subscribeWithProgress, for implementers that override it and still run the default. */
object SingleUseCaseDefaults {

    fun <R : Any> subscribeWithProgress(useCase: SingleUseCase<R>, progressType: ProgressType, silent: Boolean): ConsumerSingleObserver<R> {
        return useCase.executor.executeUseCase(useCase, useCase.single, progressType = progressType, silent = silent)
    }

}
