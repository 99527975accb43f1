/*
 * Discards the JSON body so a response Single becomes Single<Unit>.
 */
package app.label2

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

internal object JsonNodeToUnitMapper : Function<JsonNode, Unit> {

    override fun apply(t: JsonNode) = Unit
}
