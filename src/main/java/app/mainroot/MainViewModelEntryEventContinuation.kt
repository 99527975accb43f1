package app.mainroot

import net.dorviria.component.main.ui.main.root.MainViewModel
import net.dorviria.domain.event.EventEntry

// entryEventIfPossibleInner の中断状態を保持する
class MainViewModelEntryEventContinuation(private val ownerViewModel: MainViewModel, eventEntry: EventEntry) {
    private var viewModel: MainViewModel? = null
    private var eventEntry: EventEntry? = eventEntry
    private var result: Any? = null
    private var label: Int = 0

    /**
     * Stores the result, then re-enters entryEventIfPossible with the entry it was built for and
     * returns what it returns.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        label = label or Int.MIN_VALUE
        return eventEntry?.let { ownerViewModel.entryEventIfPossible(it) }
    }
}
