/*
 * Maps a JSON node to Unit and ignores its content.
 */
package app.company.subscriptions

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object RequirementsResultMapper : Function<JsonNode, Unit> {
    override fun apply(jsonNode: JsonNode) {
    }
}
