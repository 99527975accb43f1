/*
 * Cancels a connection request to a person and, once the server call completes, runs
 * PersonStateResetTask with this action and the id, then emits Unit.
 */
package app.chat.wiring

import app.api.ApiBuilder
import app.api.PeopleApi
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import person.header.PersonWriter
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PersonUpdateAction(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<PeopleApi>,
    val personDetailRepository: PersonWriter
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() {
        return this.dispatcher
    }

    override fun singleFor(personId: PersonId): Single<Unit> {
        val call =
            apiProvider.create(apiProvider.errorHandler).cancelConnectionRequest(personId.value)
        // doOnComplete runs before toSingleDefault emits, so the reset finishes first; on error
        // neither runs.
        return call.doOnComplete(PersonStateResetTask(this, personId)).toSingleDefault(Unit)
    }
}
