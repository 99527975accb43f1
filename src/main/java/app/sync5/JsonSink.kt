/*
 * Receives Jackson JsonNode values one at a time and can be cleared.
 */
package app.sync5

import com.fasterxml.jackson.databind.JsonNode

interface JsonSink {
    fun accept(node: JsonNode)
    fun clear()
}
