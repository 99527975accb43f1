package app.liststore

import kotlinx.coroutines.flow.StateFlow
import solroria.SolroRia

interface ListStore {
    /**
     * Null means no list is currently held.
     */
    val stream: StateFlow<List<SolroRia>?>
    fun updateList(newList: List<SolroRia>): Result<Unit>
}
