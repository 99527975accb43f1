/*
 * Adapts a Gson element iterator to the app's JsonElement by wrapping each item in GsonElement as
 * it is requested.
 */
package app.json


class ElementIterator(private val iterator: Iterator<com.google.gson.JsonElement>) : Iterator<JsonElement> {

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): JsonElement {
        return GsonElement(iterator.next())
    }
}
