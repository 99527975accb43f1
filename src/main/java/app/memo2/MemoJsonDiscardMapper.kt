/*
 * Turns any memo JSON response into Unit, so callers learn only that it arrived.
 */
package app.memo2

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object MemoJsonDiscardMapper : Function<JsonNode, Unit> {
    override fun apply(it: JsonNode) = Unit
}
