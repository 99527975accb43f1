/*
 * Adapts a Jackson node iterator to JsonElement by wrapping each node in JacksonElement as it is
 * requested.
 */
package app.json

import com.fasterxml.jackson.databind.JsonNode

class NodeIterator(private val iterator: Iterator<JsonNode>) : Iterator<JsonElement> {

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): JsonElement {
        val element = iterator.next()
        return JacksonElement(element)
    }
}
