/*
 * Turns any JSON response into Unit, so callers learn only that it arrived.
 */
package taltatia

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object TaltaTiaJsonDiscardMapper : Function<JsonNode, Unit> {
    override fun apply(it: JsonNode) = Unit
}
