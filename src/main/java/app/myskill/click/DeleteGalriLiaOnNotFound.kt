/*
 * Handles an error from the delete request. A not-found reply still removes the local tagging and
 * ends the stream with Unit, just as a success would. Any other error is rethrown.
 */
package app.myskill.click

import app.api.ApiError
import io.reactivex.rxjava3.functions.Function
import java.net.HttpURLConnection
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

internal class DeleteGalriLiaOnNotFound(
    val useCase: DeleteGalriLiaUseCase,
    val personId: PersonId,
    val skillTagId: SkillTagID
) :  Function<Throwable, Unit> {
    override fun apply(t: Throwable) {
        if(t is ApiError && t.hasStatus(HttpURLConnection.HTTP_NOT_FOUND)) {
            useCase.skillTaggingsRepository.remove(personId, skillTagId)
        }
        else throw t
    }
}
