package p10

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Reads the stored events JSON each time the upstream signals a change
internal class PreferenceStringFlow(
    val upstream: Flow<Unit>,
    private val preferences: ScheduledEventLocalRepositoryImpl
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // Read when each signal arrives rather than captured once, so every emission
                // reflects the value stored at that moment.
                val eventsInfo: String = preferences.preferences.eventsInfo
                collector.emit(eventsInfo)
            }
        })
    }
}
