/*
 * Drops a JSON response body and yields Unit, for streams whose callers only need to know the call
 * finished.
 */
package app.chat3

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object JsonToUnitMapper : Function<JsonNode, Unit> {
    override fun apply(t: JsonNode) = Unit
}
