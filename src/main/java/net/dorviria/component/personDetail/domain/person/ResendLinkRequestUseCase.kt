/*
 * Requests a connection for one person through the people API, then hands each emitted value to
 * PersonWriter.updateExchangeResendDate and completes with Unit. Errors are remapped by
 * ResendLinkErrorMapper before the write step, so a failed request never reaches the repository.
 */
package net.dorviria.component.personDetail.domain.person

import person.header.PersonWriter
import io.reactivex.rxjava3.core.Single
import kotlin.Unit
import net.dorviria.domain.person.PersonId
import app.api.ApiBuilder
import app.api.PeopleApi
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class ResendLinkRequestUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleApi>,
    private val personDetailRepository: PersonWriter,
) : ParamUseCase<PersonId, Unit> {

    /**
     * Emitted in place of the API error when a resend is rejected with retry_after.
     */
    class ContinuousResendException : Exception("ContinuousResendException")

    /**
     * single(Unit) gives Unit when nothing is emitted and fails if more than one item comes.
     */
    override fun singleFor(personId: PersonId): Single<Unit> {
        return apiProvider.create(apiProvider.config)
            .createConnectionRequest(personId.value)
            .onErrorResumeNext(ResendLinkErrorMapper())
            .doOnNext { personDetailRepository.updateExchangeResendDate(it) }
            .map { Unit }
            .single(Unit)
    }

    override val executor: UseCaseExecutor get() = dispatcher
}
