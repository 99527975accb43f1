/*
 * Sends an invitation for one person through the people API and reports success as Unit, with
 * failures remapped by SendInvitationErrorMapper.
 */
package net.dorviria.component.personDetail.domain.person

import io.reactivex.rxjava3.core.Single
import kotlin.Unit
import net.dorviria.domain.person.PersonId
import app.api.ApiBuilder
import app.api.PeopleApi
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class SendInvitationUseCase(
    private val apiProvider: ApiBuilder<PeopleApi>,
    override val dispatcher: UseCaseExecutor,
) : ParamUseCase<PersonId, Unit> {

    class IsImportedCardException : RuntimeException()

    override fun singleFor(personId: PersonId): Single<Unit> {
        /**
         * The completion is turned into Single<Unit> first, so the mapper's Single<Unit> output
         * fits and it sees the raw API failure.
         */
        return apiProvider.create(apiProvider.config)
            .createInvitation(personId.value)
            .toSingleDefault(Unit)
            .onErrorResumeNext(SendInvitationErrorMapper())
    }

    override val executor: UseCaseExecutor get() = dispatcher
}
