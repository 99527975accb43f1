/*
 * Drops a JSON node and returns Unit, keeping only the arrival signal.
 */
package app.valvilia

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object DiscardJsonMapper : Function<JsonNode, Unit> { override fun apply(t: JsonNode) = Unit }
