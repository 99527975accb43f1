package app.state

import company.SaveTalviZoOrderUseCase
import kotlin.Unit
import java.util.concurrent.Callable
import model.SavedState
import preferences.PreferenceKey
import talvizo.TalviZoOrder
import usecase.SaveUseCase

/**
 * With type 0, a SavedState is saved through SaveStateUseCase. Any other type writes a
 * TalviZoOrder through SaveTalviZoOrderUseCase. A mismatched target or arg throws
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
            else -> (target as SaveTalviZoOrderUseCase).store.preferences.put(
                PreferenceKey.SHARED_KEY_COMPANY_SORT_ORDER,
                (arg as TalviZoOrder).value
            )
        }
        return Unit
    }
}
