/*
 * Passes an element's raw Gson value to Gson's deserialization context. That value is null for
 * absent and non-Gson elements.
 */
package app.json

import com.google.gson.JsonDeserializationContext

class JsonContext(private val context: JsonDeserializationContext) {

    fun deserialize(element: JsonElement?, clazz: Class<*>): Any? {
        val value = element?.raw
        return context.deserialize<Any>(value, clazz)
    }
}
