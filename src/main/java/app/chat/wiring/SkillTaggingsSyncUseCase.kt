/*
 * Downloads a person's skill taggings, hands them to the repository's replaceFor for that person,
 * then emits Unit.
 */
package app.chat.wiring

import app.api.ApiProvider
import app.api.PeopleApi
import app.rx.zip.observeOnMainSingle
import app.galrilia.GalriLiaRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class SkillTaggingsSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    private val provider: ApiProvider<PeopleApi>,
    private val skillTaggingsRepository: GalriLiaRepository,
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * The repository write sits after observeOnMainSingle, so it runs on whatever scheduler that
     * helper observes on, not on the network call's thread.
     */
    override fun buildSingle(personId: PersonId): Single<Unit> {
        return provider.create(provider.errorHandler)
            .getSkillTaggings(personId.value)
            .observeOnMainSingle()
            .doOnSuccess {
                skillTaggingsRepository.replaceFor(personId, it)
            }
            .map { Unit }
    }
}
