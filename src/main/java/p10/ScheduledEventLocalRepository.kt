/*
 * Contract for saving scheduled events locally and observing the stored list.
 */
package p10

import event.ScheduledEvent
import kotlinx.coroutines.flow.Flow

interface ScheduledEventLocalRepository {
    fun saveEvents(events: List<ScheduledEvent>)
    fun getStream(): Flow<List<ScheduledEvent>>
}
