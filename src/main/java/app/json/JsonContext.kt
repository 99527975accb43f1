package app.json

import f6.n_2

class JsonContext(private val context: n_2) {

    fun deserialize(element: JsonElement?, clazz: Class<*>): Any? {
        // A null element, or one with a null raw, passes null to the context.
        val value = element?.raw
        return context.deserialize<Any>(value, clazz)
    }
}
