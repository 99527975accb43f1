/*
 * Runs when the delete request completes and removes that person's tagging for the given skill tag
 * from the local repository.
 */
package app.myskill.click

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

internal class DeleteGalriLiaOnAccept<T>(
    val useCase: DeleteGalriLiaUseCase,
    val personId: PersonId,
    val skillTagId: SkillTagID
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        useCase.skillTaggingsRepository.remove(personId, skillTagId)
    }
}
