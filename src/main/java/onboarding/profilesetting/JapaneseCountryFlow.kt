/*
 * Maps each user status from the source flow to a Boolean by wrapping the caller's collector.
 * Every call to collect starts a new collection of the source.
 */
package onboarding.profilesetting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mycard.UserStatus
import java.util.Locale

// Emits whether the user's country is Japan.
internal class JapaneseCountryFlow(
    private val source: Flow<UserStatus>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(JapaneseCountryCollector(collector))
    }

    class JapaneseCountryCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<UserStatus> {

        override suspend fun emit(value: UserStatus) {
            // Compares with the JAPAN locale's two-letter country code; any other value emits
            // false.
            downstream.emit(value.country == Locale.JAPAN.country)
        }
    }
}
