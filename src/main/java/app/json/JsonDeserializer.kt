package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonNull
import java.lang.reflect.Type

interface JsonDeserializer<T> : com.google.gson.JsonDeserializer<T> {

    fun deserialize(element: JsonElement, type: Type?, context: JsonContext?): T

    override fun deserialize(value: com.google.gson.JsonElement?, type: Type?, context: JsonDeserializationContext?): T {
        // A null value becomes MissingElement and a JsonNull value becomes NullElement, so
        // deserialize() can tell absent from null.
        val element: JsonElement = when {
            value == null -> MissingElement()
            value is JsonNull -> NullElement()
            else -> GsonElement(value)
        }
        // A null context stays null, and deserialize() must accept that.
        val jsonContext = if (context != null) JsonContext(context) else null

        return deserialize(element, type, jsonContext)
    }
}
