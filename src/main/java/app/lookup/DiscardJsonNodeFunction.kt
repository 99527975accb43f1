/*
 * Maps a JsonNode response to Unit, dropping its content; the single shared instance serves every
 * caller.
 */
package app.lookup

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

class DiscardJsonNodeFunction<T, R> : Function<JsonNode, Unit> {
    override fun apply(response: JsonNode) = Unit

    companion object {
        @JvmField
        val instance = DiscardJsonNodeFunction<Any, Any>()
    }
}
