/*
 * Follows a person through the profile API. On success it marks them as followed in the sticky
 * store, then reloads the following count, whose result the returned Single emits.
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

class FollowPersonUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PersonProfileApi>,
    private val personFeedFollowRepository: StickyUpdateService,
    private val reloadFollowingUserCountUseCase: PersonTotalCountSource
) : ParamUseCase<PersonId, Unit> {
    override fun singleFor(personId: PersonId): Single<Unit> {
        // A new API instance is created on each call, using the provider's own error handler.
        return apiProvider.create(
            apiProvider.errorHandler
        ).followPerson(
            personId.value
        ).doOnComplete {
            // Runs only when the follow request completes; on an error neither this update nor the
            // count reload happens.
            personFeedFollowRepository.updateSticky(personId, true)
        }.andThen(
            reloadFollowingUserCountUseCase.single()
        )
    }
}
