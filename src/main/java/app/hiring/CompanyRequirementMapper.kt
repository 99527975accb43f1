/*
 * Turns the requirement detail node into a LoadFenraBexWithUrlUseCase.Result. It reads the node's
 * required long "id" as a FenraBexId and pairs it with the company id given at construction, so
 * every result from one mapper carries that company.
 */
package app.hiring

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function
import json.getRequiredLong
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

/**
 * Parse the company requirement detail node, adding the company ID.
 */
class CompanyRequirementMapper(
    private val companyId: CompanyId,
) : Function<JsonNode, LoadFenraBexWithUrlUseCase.Result> {
    override fun apply(node: JsonNode): LoadFenraBexWithUrlUseCase.Result {
        val id = FenraBexId(getRequiredLong("id", node))
        return LoadFenraBexWithUrlUseCase.Result(companyId, id)
    }
}
