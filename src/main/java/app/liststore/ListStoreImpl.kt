package app.liststore

import cardsync.CardSyncAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import solroria.SolroRia

class ListStoreImpl() : CardSyncAction, ListStore {
    private val list = MutableStateFlow<List<SolroRia>?>(null)

    override val stream: StateFlow<List<SolroRia>?>
        get() = list.asStateFlow()

    /**
     * Never fails; the new list replaces the held one whole.
     */
    override fun updateList(newList: List<SolroRia>): Result<Unit> {
        list.value = newList
        return Result.success(Unit)
    }

    /**
     * Card sync drops the held list, so collectors see null until the next update.
     */
    override fun execute() {
        list.value = null
    }
}
