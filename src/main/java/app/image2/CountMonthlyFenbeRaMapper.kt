/*
 * Wraps the monthly count step in an Rx Single so it can sit inside a flatMap of the registration
 * chain.
 */
package app.image2

import app.card3.CardRegistrationInfo
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxSingle

class CountMonthlyFenbeRaMapper(
    val useCase: SequentialFenbeRaRegistrationUseCase,
    val fenbeRaList: List<CardRegistrationInfo>
) : Function<Unit, SingleSource<Result<Unit>>> {
    override fun apply(t: Unit): SingleSource<Result<Unit>> {
        // With an empty context, rxSingle runs the coroutine on Dispatchers.Default and starts it
        // anew on each subscription.
        return rxSingle(EmptyCoroutineContext) {
            CountMonthlyFenbeRaStep(
                useCase,
                fenbeRaList
            ).invoke()
        }
    }
}
