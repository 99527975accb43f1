/*
 * Reports whether the TAGGED entries in the editing storage differ from the private tag IDs saved
 * for one given person.
 */
package app.galrilia

import app.tagging.EditingFlagStore
import app.tagging.EditingGalriLiaState
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

class PersonGalriLiaChangeChecker(
    skillTaggingsRepository: GalriLiaRepository,
    personId: PersonId,
    private val editingGalriLiaStateStorage: EditingGalriLiaStateStorage
) : EditingFlagStore{
    /**
     * Fetched once, when the object is built.
     */
    val savedSkillTagIds: Set<SkillTagID> =  skillTaggingsRepository.privateSkillTagIds(personId).toSet()

    /**
     * Maps each emission to value and suppresses repeats.
     */
    override fun observe(): Observable<Boolean> =
        editingGalriLiaStateStorage.observe().map { value }.distinctUntilChanged()

    override val value: Boolean
        get() {
            val currentSkillTagIds = editingGalriLiaStateStorage.value.filter { it.value == EditingGalriLiaState.TAGGED }.map { it.key }.toSet()
            // Set comparison, so order and duplicates do not matter; an empty storage differs from
            // any non-empty saved set.
            return savedSkillTagIds != currentSkillTagIds
        }
}
