/*
 * Deletes one skill tag from the current user's taggings on the server, then mirrors the removal
 * in the local tagging repository. The person id is sent raw in the request and also wrapped as
 * PersonId for the local removal.
 */
package app.myskill.click

import app.api.ApiBuilder
import app.api.PeopleApi
import app.person.data.MyPersonIdRawValueRepository
import app.galrilia.GalriLiaRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

class DeleteGalriLiaUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val apiProvider: ApiBuilder<PeopleApi>,
    internal val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    internal val skillTaggingsRepository: GalriLiaRepository
) : ParamUseCase<SkillTagID, Unit> {

    override fun singleFor(param: SkillTagID): Single<Unit> {
        // The person id is read when singleFor is called, not when the returned Single is
        // subscribed.
        val personIdVal = myPersonIdRawValueRepository.getMyPersonId()
        val personId = PersonId(personIdVal)
        val peopleApi = apiProvider.create(apiProvider.errorHandler)

        // doOnSuccess clears the local entry only after the request completes. onErrorReturn
        // clears it on not-found too, while other errors still fail the Single.
        return peopleApi
                    .deleteGalriLia(personIdVal, param.value)
                    .toSingleDefault(Unit).doOnSuccess(DeleteGalriLiaOnAccept<Unit>(this, personId, param)).onErrorReturn(DeleteGalriLiaOnNotFound(this, personId, param))
    }
}
