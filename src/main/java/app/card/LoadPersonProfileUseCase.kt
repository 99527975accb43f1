/*
 * Fetches one person's profile from the server, sending the person id as a string. It then stores
 * the response's profile node through PersonWriter.saveProfile and emits Unit.
 */
package app.card

import com.fasterxml.jackson.databind.JsonNode
import json.getRequiredNode
import net.dorviria.domain.person.PersonId
import app.api.ApiBuilder
import app.api.PersonProfileApi
import person.header.PersonWriter
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class LoadPersonProfileUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PersonProfileApi>,
    private val personDetailRepository: PersonWriter,
) : ParamUseCase<PersonId, Unit> {
    override fun singleFor(personId: PersonId): Single<Unit> {
        // The source emits a JsonNode for each response.
        val profileSource = apiProvider.create(apiProvider.apiClass).getProfile(personId.value.toString())
        // doOnNext
        return profileSource.doOnNext(Consumer<JsonNode> {
                // The save runs once per emitted response, before the mapping step, and any
                // exception it throws fails the Single.
                val profile = getRequiredNode("profile", it)
                personDetailRepository.saveProfile(profile)
            })
            .map(JsonNodeToUnitMapper) // map
            .single(Unit) // single
    }

    /** Helper object to map JsonNode to Unit. */
    private object JsonNodeToUnitMapper : Function<JsonNode, Unit> {
        /**
         * single(Unit) yields Unit when the source completes empty, and fails if it emits more
         * than one item.
         */
        override fun apply(it: JsonNode) = Unit
    }
}
