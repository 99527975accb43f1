package usecases

import io.reactivex.rxjava3.core.Observable

object UseCases {

    /** A use case's state: running, then finished with a value or an error. */
    sealed class UseCaseResult<R, E> {
        class UseCaseRunning<R, E> : UseCaseResult<R, E>()
        class UseCaseSuccess<R, E>(val value: R) : UseCaseResult<R, E>()
        class UseCaseFailure<R, E>(val error: E) : UseCaseResult<R, E>()
    }

    /** A use case that reports each run's state on [results]. */
    interface ResultUseCase<R, E> {
        val results: Observable<UseCaseResult<R, E>>
    }
}
