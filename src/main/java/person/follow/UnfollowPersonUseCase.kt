/*
 * Unfollows a person through the profile API. On success it sets the person's sticky flag to
 * false, then reloads the following count, which the returned Single emits.
 */
package person.follow

import app.api.ApiBuilder
import app.api.PersonProfileApi
import app.relateduser.sticky.StickyUpdateService
import app.sync.paging.PersonTotalCountSource
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class UnfollowPersonUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PersonProfileApi>,
    val personFeedFollowRepository: StickyUpdateService,
    private val reloadFollowingUserCountUseCase: PersonTotalCountSource
) : ParamUseCase<PersonId, Unit> {
    override fun singleFor(personId: PersonId): Single<Unit> {
        return apiProvider.create(
            apiProvider.errorHandler
        ).unfollowPerson(
            personId.value
        ).doOnComplete(
            BoundAction(0, this, personId)
        ).andThen(
            reloadFollowingUserCountUseCase.single()
        )
    }
}
