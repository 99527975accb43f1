/*
 * Maps any JSON response to true, so arrival alone counts as success.
 */
package app.sync3

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object TrueResultMapper : Function<JsonNode, Boolean> {
    override fun apply(ignored: JsonNode): Boolean {
        return true
    }
}
