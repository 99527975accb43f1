package app.company.subscriptions

import com.fasterxml.jackson.databind.JsonNode
import mc.h_2

/**
 * Drops the response node, so singleFor callers only ever receive Unit.
 */
object RequirementsResultMapper : h_2<JsonNode, Unit> {
    override fun apply(jsonNode: JsonNode) {
    }
}
