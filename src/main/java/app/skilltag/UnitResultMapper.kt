/*
 * Maps any JsonNode to Unit, so callers see completion without the response body.
 */
package app.skilltag

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object UnitResultMapper : Function<JsonNode, Unit> {
    override fun apply(t: JsonNode) {
    }
}
