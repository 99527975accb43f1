/*
 * Maps any JSON response to Unit, discarding its content entirely.
 */
package app.sync3

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object EmptyJsonMapper : Function<JsonNode, Unit> {
    override fun apply(ignored: JsonNode) {}
}
