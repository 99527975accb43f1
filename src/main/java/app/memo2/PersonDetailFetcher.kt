/*
 * Use case that calls the people API's rejectConnection endpoint for one person id and turns its
 * completion into a Single emitting Unit. On success it runs a SendRequestCardUpdateInjector built
 * from this fetcher and the id, then delivers the result through observeOnMainSingle.
 */
package app.memo2

import app.api.ApiBuilder
import app.api.PeopleApi

import app.injection3.SendRequestCardUpdateInjector

import io.reactivex.rxjava3.core.Single

import net.dorviria.domain.person.PersonId

import person.header.PersonWriter

import rxutil.observeOnMainSingle

import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PersonDetailFetcher(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleApi>,
    val personDetailRepository: PersonWriter,
) : ParamUseCase<PersonId, Unit> {

    override fun singleFor(personId: PersonId): Single<Unit> {
        // A new API client is built on every call, passing the builder's own errorHandler.
        val api = apiProvider.create(apiProvider.errorHandler)

        // toSingleDefault makes plain completion emit Unit; if the call fails, doOnSuccess is
        // skipped and the error passes through.
        val responseSingle = api.rejectConnection(personId.value)
                .toSingleDefault(Unit)

        return responseSingle
                .doOnSuccess(SendRequestCardUpdateInjector(this, personId))
                .observeOnMainSingle()
    }

    override val executor: UseCaseExecutor
        get() = dispatcher
}
