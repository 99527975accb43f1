/*
 * Use case that builds a Single for removing a person's skill tag. It creates the people API
 * client from apiProvider on every singleFor call and turns the delete call's completion into a
 * Unit result.
 */
package app.personDetail.cards

import app.api.ApiBuilder
import app.api.PeopleApi
import app.cardimage.ImageFileLoader
import app.galrilia.GalriLiaRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class SkillTagRemover(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleApi>,
    internal val skillTaggingsRepository: GalriLiaRepository
) :
    TwoParamUseCase<PersonId, SkillTagID, Unit> {
    /**
     * Because doOnSuccess comes before onErrorReturn, a fallback value from ImageFileLoader never
     * triggers the local removal. An exception thrown during that removal also reaches
     * ImageFileLoader. The suppression covers the unchecked cast to Function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun singleFor(personId: PersonId, skillTagID: SkillTagID): Single<Unit> {
        // delete on the server, drop it from the local repository on success, fall back on error
        return apiProvider.create(apiProvider.client)
                    .deleteGalriLia(personId.value, skillTagID.value)
                    .toSingleDefault(Unit).doOnSuccess(SkillTagRemoveAction<Unit>(this, personId, skillTagID))
                    .onErrorReturn(ImageFileLoader(this, personId, skillTagID) as Function<Throwable, Unit>)
    }
}
