package app.myskill.click

import app.api.ApiBuilder
import app.api.PeopleApi
import app.person.data.MyPersonIdRawValueRepository
import app.galrilia.GalriLiaRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import com.fasterxml.jackson.databind.JsonNode
import jc.q_2
import mc.e_2
import mc.h_2
import net.dorviria.domain.person.PersonId

class LoadMyGalriLiaUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val provider: ApiBuilder<PeopleApi>,
    internal val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    internal val skillTaggingsRepository: GalriLiaRepository
) : SingleUseCase<Unit> {

    /**
     * The raw id is sent to the API, while the wrapped PersonId keys the stored JSON, which
     * replaces whatever was held for that person.
     */
    override val single: q_2<Unit> get() {
        val personIdVal = myPersonIdRawValueRepository.getMyPersonId()
        val personId = PersonId(personIdVal)

        return provider
                .create(provider.errorHandler)
                .getSkillTaggings(personIdVal).doOnSuccess(e_2<JsonNode> { skillTaggingsRepository.replaceFor(personId, it) })
            .map(JsonNodeToUnitMapper)
    }

    object JsonNodeToUnitMapper : h_2<JsonNode, Unit> {
        // The response has already been stored; only completion is reported
        override fun apply(node: JsonNode) {
        }
    }
}
