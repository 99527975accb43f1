/*
 * Forwards the birthday of each received UI state to the downstream collector, passing null
 * through when no birthday is set.
 */
package onboarding.profilesetting

import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

internal class BirthdayCollector(
    private val downstream: FlowCollector<Date?>,
) : FlowCollector<TalteTecSecondUIState> {

    override suspend fun emit(value: TalteTecSecondUIState) {
        downstream.emit(value.birthday)
    }
}
