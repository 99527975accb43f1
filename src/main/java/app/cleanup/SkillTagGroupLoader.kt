/*
 * Resets the updater's storage to an empty state map. It then collects the person's public and
 * private skill tag ids, merges them through the JsonItemStore, and marks every resulting group
 * EXPANDED through updateGroupStates.
 */
package app.cleanup

import app.galrilia.EditingSkillTagGroupsUpdater
import app.galrilia.GalriLiaRepository
import app.tagging.JsonItemStore
import app.tagging.SectionExpandState
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagGroupID

fun EditingSkillTagGroupsUpdater.loadSkillTagGroups(
    personId: PersonId,
    skillTaggingsRepository: GalriLiaRepository,
    skillTagGroupsRepository: JsonItemStore
) {
    val defaultState = HashMap<SkillTagGroupID, SectionExpandState>()

    // The empty map is emitted before any repository read, so the storage is cleared first.
    storage.storage.emit(defaultState)
    val hardSkillTagId = skillTaggingsRepository.privateSkillTagIds(personId)

    val skillTagGroupIds = skillTagGroupsRepository.mergeItems(
        skillTaggingsRepository.publicSkillTagIds(personId) + hardSkillTagId
    )
    val newStates = skillTagGroupIds.map { Pair<SkillTagGroupID, SectionExpandState>(it, SectionExpandState.EXPANDED) }
    updateGroupStates(newStates)
}
