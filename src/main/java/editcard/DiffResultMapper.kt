/*
 * Replaces the Unit from a finished step with a Result carrying the diff type fixed at
 * construction.
 */
package editcard

import editcard.EditingCardDiffUseCase.Result
import io.reactivex.rxjava3.functions.Function

class DiffResultMapper(
    private val diff: Result.DiffType
) : Function<Unit, Result> {
    override fun apply(t0: Unit): Result {
        return Result(diff)
    }
}
