/*
 * Contract for per-person observable SolroRia lists, where callers can get, replace or filter out
 * one entry by id.
 */
package app.liststore

import kotlinx.coroutines.flow.MutableStateFlow
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.solroria.SolroRiaId
import solroria.SolroRia

interface PersonListStore {
    fun streamOf(personId: PersonId): MutableStateFlow<List<SolroRia>?>
    fun updatePersonList(newList: List<SolroRia>, personId: PersonId): Result<Unit>
    fun removeSolroRia(personId: PersonId, tagId: SolroRiaId): Result<Unit>
}
