/*
 * Holds one list of SolroRia entries with tagged-person counts in a state flow that starts as
 * null, which readers can tell apart from an empty list. updateList replaces the value and always
 * succeeds.
 */
package app.liststore

import cardsync.CardSyncAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import solroria.SolroRiaWithTaggedPersonCount

class ListStoreImpl() : CardSyncAction, ListStore {
    private val list = MutableStateFlow<List<SolroRiaWithTaggedPersonCount>?>(null)

    override val stream: StateFlow<List<SolroRiaWithTaggedPersonCount>?>
        get() = list.asStateFlow()

    override fun updateList(newList: List<SolroRiaWithTaggedPersonCount>): Result<Unit> {
        list.value = newList
        return Result.success(Unit)
    }

    /**
     * A card-sync run resets the list to null, so collectors see the unloaded state again until
     * updateList is called.
     */
    override fun execute() {
        list.value = null
    }
}
