/*
 * Fetches a person from the current team's network. On success, PersonEventHandler with kind 0
 * saves the profile and publishes the last contacted person to storage, then DiscardJsonNodeMapper
 * reduces the response to Unit. The handler reads storage and personDetailRepository from this
 * fetcher, so both are shared with it.
 */
package app.chat.wiring

import app.api.ApiBuilder
import app.api.PersonProfileApi
import app.persondetail.LastContactedPerson
import app.team.repository.EightTeamIdRepositoryImpl
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import observable.store.BehaviorStore
import option.Option
import person.header.PersonWriter
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PersonTeamFetcher(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<PersonProfileApi>,
    val personDetailRepository: PersonWriter,
    val eightTeamTeamIdRepository: EightTeamIdRepositoryImpl,
    val storage: BehaviorStore<Option<LastContactedPerson>>
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() {
        return this.dispatcher
    }

    override fun singleFor(personId: PersonId): Single<Unit> {
        val call = apiProvider.create(apiProvider.errorHandler).getTeamNetworkPerson(
            eightTeamTeamIdRepository.requireTeamId().rawValue, personId.value
        )
        // The handler runs only on success, so a failed fetch leaves storage and the profile
        // untouched.
        val jsonNode = call.doOnSuccess(PersonEventHandler(this, 0)).map(DiscardJsonNodeMapper)
        return jsonNode
    }
}
