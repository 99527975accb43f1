package app.json

import f6.n_2
import f6.o_2
import f6.p_2
import f6.q_2
import java.lang.reflect.Type

interface JsonDeserializer<T> : o_2<T> {

    fun deserialize(element: JsonElement, type: Type?, context: JsonContext?): T

    override fun deserialize(value: p_2?, type: Type?, context: n_2?): T {
        // A null value becomes MissingElement and a q_2 value becomes NullElement, so
        // deserialize() can tell absent from null.
        val element: JsonElement = when {
            value == null -> MissingElement()
            value is q_2 -> NullElement()
            else -> GsonElement(value)
        }
        // A null context stays null, and deserialize() must accept that.
        val jsonContext = if (context != null) JsonContext(context) else null

        return deserialize(element, type, jsonContext)
    }
}
