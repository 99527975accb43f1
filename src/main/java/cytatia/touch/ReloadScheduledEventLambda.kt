package cytatia.touch

import net.dorviria.component.cytatia.CaldaTiaViewModel

/**
 * Replaces the whole scheduled event list with the newest load result.
 */
suspend fun CaldaTiaViewModel.reloadScheduledEvent() {
    // A failed load leaves an empty list.
    scheduledEventList.value = loadScheduledEventUseCase().getOrDefault(emptyList())
}
