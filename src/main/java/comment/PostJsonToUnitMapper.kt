/*
 * Turns a post JSON response into Unit so that callers learn only that the call succeeded.
 */
package comment

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

internal object PostJsonToUnitMapper : Function<JsonNode, Unit> {
    override fun apply(it: JsonNode) = Unit
}
