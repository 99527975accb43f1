/*
 * Parses a fetched company notice from JSON and holds it as the latest value, which
 * CompanyValviLiaRepository reads and observes. Each update builds a complete notice and publishes
 * it.
 */
package app.domain.notice

import app.state2.LatestValueHolder
import com.fasterxml.jackson.databind.JsonNode
import json.getBooleanOr
import json.getIntOrNull
import json.getNullableNode
import json.getRequiredLong
import json.getRequiredString
import json.getStringOr
import json.getStringOrNull
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId

class CompanyValviLiaSource : LatestValueHolder<CompanyValviLia>() {

    /**
     * Reads a fetched company visit notice (its fields under their snake_case names) and publishes
     * it as the latest one.
     */
    fun update(json: JsonNode) {
        // When there is no requirements node the list is empty. Each element's id is read as a
        // required long, a missing title or URL becomes an empty string, missing incomes stay null
        // and a missing recommendation flag is false.
        val requirements = json.getNullableNode("requirements")?.mapTo(ArrayList()) { requirement ->
            CompanyValviLiaRequirement(
                FenraBexId(requirement.getRequiredLong("id")),
                requirement.getStringOr("title", ""),
                requirement.getStringOr("published_url", ""),
                requirement.getIntOrNull("min_annual_income"),
                requirement.getIntOrNull("max_annual_income"),
                requirement.getBooleanOr("is_recommended", false),
            )
        } ?: ArrayList()
        // company_id is read as required, the name and logo URL default to empty strings, and
        // prefecture and industry stay null when absent.
        publish(
            CompanyValviLia(
                CompanyId(json.getRequiredString("company_id")),
                json.getStringOr("company_name", ""),
                json.getStringOrNull("prefecture_name"),
                json.getStringOrNull("industry_name"),
                json.getStringOr("company_logo_image_url", ""),
                requirements,
            )
        )
    }
}
