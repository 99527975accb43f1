/*
 * Fetches scheduled events from the network and, on success, saves them locally before returning
 * them. On a failed network Result, it reads the first value of the local stream and keeps only
 * the events that have not yet ended. runCatching turns an exception from either path, including
 * saveEvents, into a failed Result.
 */
package app.usecase.event

import app.util4.StabilityMarker
import eventdialog.ScheduledEvent
import p10.ScheduledEventLocalRepository
import eventnetwork.ScheduledEventNetworkRepositoryImpl
import kotlinx.coroutines.flow.first

class LoadScheduledEventUseCase(
    private val scheduledEventNetworkRepository: ScheduledEventNetworkRepositoryImpl,
    private val scheduledEventLocalRepository: ScheduledEventLocalRepository,
    private val dateProvider: StabilityMarker,
) {
    suspend operator fun invoke(): Result<List<ScheduledEvent>> {
        return runCatching {
            val result = scheduledEventNetworkRepository.getScheduledEvents()
            if (result.isSuccess) {
                // The default is never used here, because isSuccess was already checked.
                result.getOrDefault(emptyList())
                    .also { events: List<ScheduledEvent> ->
                        scheduledEventLocalRepository.saveEvents(events)
                    }
            } else {
                // Fall back to the locally stored events that have not ended yet
                scheduledEventLocalRepository.getStream().first().filter {
                    // The comparison is inclusive, so an event whose endAt equals now is still
                    // kept.
                    dateProvider.now() <= it.endAt
                }
            }
        }
    }
}
