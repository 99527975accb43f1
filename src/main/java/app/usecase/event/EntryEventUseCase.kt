/*
 * Forwards an EventEntry to the network repository's entry call and returns that Result of
 * DialogState unchanged, with no error handling of its own.
 */
package app.usecase.event

import usecase.OneArgUseCase
import eventdialog.DialogState
import eventnetwork.EventEntryNetworkRepositoryImpl
import net.dorviria.domain.event.EventEntry

class EntryEventUseCase(
    private val eventEntryNetworkRepository: EventEntryNetworkRepositoryImpl,
) : OneArgUseCase<EventEntry, DialogState> {

    override suspend fun execute(arg: EventEntry): Result<DialogState> {
        return eventEntryNetworkRepository.entry(arg)
    }
}
