package onair3

import eventpreview.OnAirState
import net.dorviria.domain.onAir.OnAirEventId
import com.jakewharton.rxrelay3.PublishRelay

/**
 * Keeps the latest state of each OnAir event and publishes the ids of changed events.
 */
class OnAirStateStore {

    val states = LinkedHashMap<OnAirEventId, OnAirState>()

    @Synchronized
    fun putState(onAirEventId: OnAirEventId, state: OnAirState) {
        // Stored before the id is published, and published even when the state did not change.
        states[onAirEventId] = state
        events.accept(onAirEventId)
    }

    val events: PublishRelay<OnAirEventId> = PublishRelay.create()
}
