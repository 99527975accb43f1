/*
 * Writes new expand states for groups into the shared map and republishes it.
 */
package app.galrilia

import app.tagging.SectionExpandState
import net.dorviria.domain.skill.SkillTagGroupID

class EditingSkillTagGroupsUpdater(val storage: EditingGroupsStateStorage) {
  fun updateGroupStates(values: List<Pair<SkillTagGroupID, SectionExpandState>>) {
    values.forEach {
      storage.value[it.first] = it.second
    }

    val editingGalriLiaGroupsState = storage.value
    // Emits the same mutated map, so observers see all the updates together. If an ID repeats, its
    // last state wins.
    storage.storage.emit(editingGalriLiaGroupsState)
  }
}
