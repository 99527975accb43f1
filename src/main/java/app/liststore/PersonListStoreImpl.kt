/*
 * Keeps one mutable state flow of SolroRia lists per person id, creating it lazily and holding it
 * through a soft reference. streamOf and updatePersonList both reuse a live flow or put in a new
 * one. removeSolroRia only edits a flow that still exists. A card-sync run drops every entry.
 */
package app.liststore

import cardsync.CardSyncAction
import kotlinx.coroutines.flow.MutableStateFlow
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.solroria.SolroRiaId
import solroria.SolroRia
import java.lang.ref.SoftReference

class PersonListStoreImpl() : CardSyncAction, PersonListStore {
    // Flows are held softly, so an entry may already be released when it is looked up.
    private val entriesByPersonId: HashMap<PersonId, SoftReference<MutableStateFlow<List<SolroRia>?>>> = hashMapOf()

    override fun streamOf(personId: PersonId): MutableStateFlow<List<SolroRia>?> {
        val entry: SoftReference<MutableStateFlow<List<SolroRia>?>>? = entriesByPersonId[personId]
        val flow: MutableStateFlow<List<SolroRia>?>? = entry?.get()

        // A missing key and a released reference are treated alike: a fresh flow starting at null
        // replaces the entry, so later calls for the same person share it while it stays
        // reachable.
        return if (flow == null) {
            val newFlow = MutableStateFlow<List<SolroRia>?>(null)
            entriesByPersonId[personId] = SoftReference(newFlow)
            newFlow
        } else {
            flow
        }
    }

    override fun updatePersonList(newList: List<SolroRia>, personId: PersonId): Result<Unit> {
        val entry: SoftReference<MutableStateFlow<List<SolroRia>?>>? = entriesByPersonId[personId]
        val flow: MutableStateFlow<List<SolroRia>?>? = entry?.get()

        if (flow != null) {
            flow.value = newList
        } else {
            // With no live flow, the new list becomes the first value of a fresh flow instead of
            // being dropped.
            entriesByPersonId[personId] = SoftReference(MutableStateFlow(newList))
        }
        return Result.success(Unit)
    }

    override fun execute() {
        // Clearing only forgets the references. Flows already handed out keep their last value,
        // but later lookups create new ones.
        entriesByPersonId.clear()
    }

    override fun removeSolroRia(
        personId: PersonId,
        tagId: SolroRiaId,
    ): Result<Unit> {
        val entry = entriesByPersonId[personId] ?: return Result.failure(IllegalArgumentException("Value corresponding to personId: $personId is not found"))
        // A flow that was released after being stored is reported as a failure rather than being
        // recreated, unlike in streamOf.
        val flow = entry.get() ?: return Result.failure(IllegalArgumentException("Flow corresponding to personId: $personId is already released"))

        // A null (not yet loaded) list stays null. Otherwise every entry whose id equals tagId is
        // removed, and an id that isn't present leaves an equal list.
        val newTagList = flow.value?.filter { it.id != tagId }

        flow.value = newTagList

        return Result.success(Unit)
    }
}
