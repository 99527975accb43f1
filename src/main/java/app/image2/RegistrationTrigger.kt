/*
 * Ignores its Unit input and returns an rxSingle that calls countMonthlyScannedCards with the
 * batch size, e.g. 3 cards gives 3; with EmptyCoroutineContext the coroutine runs on
 * Dispatchers.Default.
 */
package app.image2

import io.reactivex.rxjava3.functions.Function
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxSingle

class RegistrationTrigger(
    private val owner: FriendCardScanService,
    private val exchanges: List<QuickFenbeRaRegistrationUseCase.CardInfo>,
) : Function<Any?, Any>
{

    override fun apply(value: Any?): Any
    {
        @Suppress("UNUSED_VARIABLE") val unused = value as Unit
        return rxSingle(EmptyCoroutineContext) {
            owner.countUseCase.countMonthlyScannedCards(exchanges.size)
        }
    }
}
