/*
 * Fetches one person from the current team's network and saves the response's "person" node as
 * that person's profile, then emits Unit. The team id is needed when singleFor is called, and the
 * save runs in doOnSuccess before DiscardJsonNodeMapperB drops the JSON.
 */
package app.chat.wiring

import app.api.ApiBuilder
import app.api.PersonProfileApi
import app.team.repository.EightTeamIdRepositoryImpl
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import json.getRequiredNode
import net.dorviria.domain.person.PersonId
import person.header.PersonWriter
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PersonDetailUpdater(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<PersonProfileApi>,
    val personDetailRepository: PersonWriter,
    val eightTeamTeamIdRepository: EightTeamIdRepositoryImpl
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() {
        return this.dispatcher
    }

    override fun singleFor(personId: PersonId): Single<Unit> {
        // requireTeamId runs eagerly, so whatever it does without a team happens here, before a
        // Single exists.
        val call = apiProvider.create(apiProvider.errorHandler).getTeamNetworkPerson(
            eightTeamTeamIdRepository.requireTeamId().rawValue, personId.value
        )
        return call.doOnSuccess(Consumer<JsonNode> {
            // If reading the node or saveProfile throws, RxJava turns it into an error of the
            // returned Single and no Unit is emitted.
            val personNode = getRequiredNode("person", it)
            personDetailRepository.saveProfile(personNode)
        }).map(DiscardJsonNodeMapperB)
    }
}
