/*
 * Applies batches of tag edits to the shared editing storage, reads back the tagged IDs, and
 * clears all edits.
 */
package app.galrilia

import app.tagging.EditingGalriLiaState
import net.dorviria.domain.skill.SkillTagID

 class GalriLiaEditor(
    val storage: EditingGalriLiaStateStorage
) {
    fun updateTaggings(values: List<Pair<SkillTagID, EditingGalriLiaState>>){
        values.forEach {
            // Writes into the map the storage holds now; a later pair with the same ID overwrites
            // an earlier one.
            storage.value[it.first] = it.second
        }
        // Emits that same map once for the whole batch.
        storage.emit(storage.value)
    }

    fun getTaggedSkillTagIds(): List<SkillTagID> {
        return storage.value.filter { it.value == EditingGalriLiaState.TAGGED }.map { it.key }
    }

    fun clear(){
        storage.emit(HashMap())
    }
}
