/*
 * Fetches the current user's skill taggings from the people API and stores the JSON reply in the
 * local tagging repository, keyed by PersonId. Callers get only a Unit once the reply is stored.
 */
package app.myskill.click

import app.api.ApiBuilder
import app.api.PeopleApi
import app.person.data.MyPersonIdRawValueRepository
import app.galrilia.GalriLiaRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.person.PersonId

class LoadMyGalriLiaUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val provider: ApiBuilder<PeopleApi>,
    internal val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    internal val skillTaggingsRepository: GalriLiaRepository
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() {
        // The getter runs on each access to single, so every access reads the person id again and
        // builds a new API client.
        val personIdVal = myPersonIdRawValueRepository.getMyPersonId()
        val personId = PersonId(personIdVal)

        return provider
                .create(provider.errorHandler)
                .getSkillTaggings(personIdVal).doOnSuccess(Consumer<JsonNode> { skillTaggingsRepository.replaceFor(personId, it) })
            .map(JsonNodeToUnitMapper)
    }

    object JsonNodeToUnitMapper : Function<JsonNode, Unit> {
        // The response has already been stored; only completion is reported
        override fun apply(node: JsonNode) {
        }
    }
}
