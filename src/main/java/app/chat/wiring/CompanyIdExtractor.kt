/*
 * Reads company_id from the friend_card node of a card response and wraps it as an optional
 * CompanyId.
 */
package app.chat.wiring

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function
import json.getRequiredNode
import json.getStringOrNull
import net.dorviria.domain.company.CompanyId
import option.NoneOption
import option.Option
import option.SomeOption

object CompanyIdExtractor : Function<JsonNode, Option<CompanyId>> {
    override fun apply(jsonNode: JsonNode): Option<CompanyId> {
        val companyId = getStringOrNull("company_id", getRequiredNode("friend_card", jsonNode))
        // Both null and an empty string give NoneOption, so a blank id never reaches the CompanyId
        // constructor.
        return if (!companyId.isNullOrEmpty()) SomeOption(CompanyId(companyId)) else NoneOption
    }
}
