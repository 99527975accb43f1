package editcard

import editcard.EditingCardDiffUseCase.Result
import mc.h_2

class DiffResultMapper(
    private val diff: Result.DiffType
) : h_2<Unit, Result> {
    /**
     * Ignores its Unit input and returns the diff type captured at construction.
     */
    override fun apply(t0: Unit): Result {
        return Result(diff)
    }
}
