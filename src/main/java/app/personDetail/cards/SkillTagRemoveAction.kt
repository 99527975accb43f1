/*
 * Success callback that removes the given person's skill tag from SkillTagRemover's local
 * repository; the Unit it receives is ignored.
 */
package app.personDetail.cards

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

class SkillTagRemoveAction<T>(
    private val remover: SkillTagRemover,
    private val personId: PersonId,
    private val skillTagId: SkillTagID,
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        remover.skillTaggingsRepository.remove(personId, skillTagId)
    }
}
