/*
 * Contract for a single observable list of SolroRia entries with tagged-person counts.
 */
package app.liststore

import kotlinx.coroutines.flow.StateFlow
import solroria.SolroRiaWithTaggedPersonCount

interface ListStore {
    val stream: StateFlow<List<SolroRiaWithTaggedPersonCount>?>
    fun updateList(newList: List<SolroRiaWithTaggedPersonCount>): Result<Unit>
}
