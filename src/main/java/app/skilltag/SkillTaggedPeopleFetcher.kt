/*
 * Fetches the people tagged with one skill tag, passing the ID's value as the request argument.
 * The JSON result is stored in skillTaggedPeopleRepository on success, then mapped to Unit.
 */
package app.skilltag

import app.api.ApiBuilder
import app.api.SkillTagApi
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.skill.SkillTagID
import app.tagging.SkillTaggedPeopleRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class SkillTaggedPeopleFetcher constructor(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<SkillTagApi>,
    val skillTaggedPeopleRepository: SkillTaggedPeopleRepository
) : ParamUseCase<SkillTagID, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(skillTagId: SkillTagID): Single<Unit> {
        // In update mode, InjectingConsumer reads skillTaggedPeopleRepository from this instance,
        // so that property must stay accessible. The store write happens only when the request
        // succeeds.
        return apiProvider
                .create(apiProvider.apiClass)
                .fetchTaggedPeople(skillTagId.value).doOnSuccess(InjectingConsumer(this, InjectingConsumer.MODE_UPDATE_TAGGED_PEOPLE))
            .map(UnitResultMapper)
    }
}
