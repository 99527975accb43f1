/*
 * Helpers over a result use case: its results stream, and whether a result ends the run.
 */
package results

import io.reactivex.rxjava3.core.Observable
import usecases.UseCases

object UseCaseResults {

    fun <R, E> observe(useCase: UseCases.ResultUseCase<R, E>): Observable<UseCases.UseCaseResult<R, E>> = useCase.results

    /**
     * Every result kind except UseCaseRunning counts as finished.
     */
    fun isFinished(result: UseCases.UseCaseResult<*, *>): Boolean = result !is UseCases.UseCaseResult.UseCaseRunning
}
