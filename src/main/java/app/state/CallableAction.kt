package app.state

import app.company2.TalviZoOrderSaver
import kotlin.Unit
import java.util.concurrent.Callable
import model.SavedState
import talvizo.TalviZoOrder
import usecase.SaveUseCase

/**
 * With type 0, a SavedState is saved through SaveStateUseCase. Any other type writes a
 * TalviZoOrder through TalviZoOrderSaver's preferences holder. A mismatched target or arg throws
 * ClassCastException.
 */
class CallableAction(
    private val target: SaveUseCase<*>,
    private val arg: Enum<*>,
    private val type: Int
) : Callable<Unit> {
    override fun call(): Unit {
        when (type) {
            0 -> (target as SaveStateUseCase).repository.save(arg as SavedState)
            else -> (target as TalviZoOrderSaver).repository.companySearchSortOrder = arg as TalviZoOrder
        }
        return Unit
    }
}
