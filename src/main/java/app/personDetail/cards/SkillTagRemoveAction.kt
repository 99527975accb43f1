package app.personDetail.cards

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

class SkillTagRemoveAction<T>(
    private val remover: SkillTagRemover,
    private val personId: PersonId,
    private val skillTagId: SkillTagID,
) : mc.e_2<Unit> {
    /**
     * Drops the tagging from the local repository; the incoming Unit is ignored.
     */
    override fun accept(it: Unit) {
        remover.skillTaggingsRepository.remove(personId, skillTagId)
    }
}
