/*
 * A no-op RxJava mapping that turns any JsonNode into Unit, with one shared instance.
 */
package app.lookup

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

class ConsumeJsonNodeFunction<T, R> : Function<JsonNode, Unit> {
    override fun apply(jsonNode: JsonNode) = Unit

    companion object {
        @JvmField
        val instance = ConsumeJsonNodeFunction<Any, Any>()
    }
}
