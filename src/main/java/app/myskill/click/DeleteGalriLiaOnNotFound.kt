package app.myskill.click

import app.api.ApiError
import java.net.HttpURLConnection
import mc.h_2
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

internal class DeleteGalriLiaOnNotFound(
    val useCase: DeleteGalriLiaUseCase,
    val personId: PersonId,
    val skillTagId: SkillTagID
) :  h_2<Throwable, Unit> {
    override fun apply(t: Throwable) {
        // A 404 means the server has no such tagging, so the local copy is dropped too; any other
        // error is rethrown.
        if(t is ApiError && t.hasStatus(HttpURLConnection.HTTP_NOT_FOUND)) {
            useCase.skillTaggingsRepository.remove(personId, skillTagId)
        }
        else throw t
    }
}
