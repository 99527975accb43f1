/*
 * Reports whether the tags marked TAGGED in the editing storage differ from the current user's
 * saved public tag IDs.
 */
package app.galrilia

import app.person.data.MyPersonIdRawValueRepository
import app.tagging.EditingGalriLiaState
import app.tagging.ExpandedFlagStore
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

class GalriLiaChangeChecker(
    skillTaggingsRepository: GalriLiaRepository,
    myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    private val editingGalriLiaStateStorage: EditingGalriLiaStateStorage
) : ExpandedFlagStore{
    /**
     * Read once, when the object is built; later changes in the repository do not reach this set.
     */
    val savedSkillTagIds: Set<SkillTagID> =  skillTaggingsRepository.publicSkillTagIds(PersonId(myPersonIdRawValueRepository.getMyPersonId())).toSet()

    /**
     * Recomputes value on each storage emission and drops repeats, so subscribers see only the
     * changes between true and false.
     */
    override fun observe(): Observable<Boolean> =
        editingGalriLiaStateStorage.observe().map { value }.distinctUntilChanged()

    override val value: Boolean
        get() {
            val currentSkillTagIds = editingGalriLiaStateStorage.value.filter { it.value == EditingGalriLiaState.TAGGED }.map { it.key }.toSet()
            // Example: saved {1,2}, edits {1:TAGGED, 3:TAGGED} give current {1,3}, which differs,
            // so the result is true.
            return savedSkillTagIds != currentSkillTagIds
        }
}
