/*
 * Exposes a Jackson JsonNode through the app's JsonElement interface. Child lookups become
 * MissingElement, NullElement or another JacksonElement, and iteration goes through NodeIterator.
 * Reads fall back to defaults instead of throwing. raw is null, so these elements carry no Gson
 * value for JsonContext.
 */
package app.json

import com.fasterxml.jackson.databind.JsonNode

class JacksonElement(private val node: JsonNode) : JsonElement {

    override fun asInt(defaultValue: Int): Int {
        return if (node.isBoolean) {
            // booleans are not read as numbers
            defaultValue
        } else {
            // Jackson's asInt(default) also parses numeric text, so "42" gives 42, and it returns
            // the default for text it cannot parse.
            node.asInt(defaultValue)
        }
    }

    override fun get(name: String): JsonElement {
        // Jackson's get returns null both for an absent key and for a node that is not an object,
        // so both cases map to MissingElement.
        val child: JsonNode? = node.get(name)
        return when {
            child == null -> MissingElement()
            child.isNull -> NullElement()
            else -> JacksonElement(child)
        }
    }

    override val asBoolean: Boolean get() {
        return coerceBoolean(node)
    }

    override val asInt: Int get() {
        return asInt(0)
    }

    override fun asLong(defaultValue: Long): Long {
        return if (node.isBoolean) {
            // booleans are not read as numbers
            defaultValue
        } else {
            node.asLong(defaultValue)
        }
    }

    override val asLong: Long get() {
        return asLong(0)
    }

    override val asString: String get() {
        return node.asText("")
    }

    override val isMissing: Boolean get() {
        return false
    }

    override val isNull: Boolean get() {
        return false
    }

    override val raw: com.google.gson.JsonElement?
        get() = null

    override fun iterator(): Iterator<JsonElement> {
        // Iterating an object node yields its field values, and scalar nodes iterate as empty.
        return NodeIterator(node.iterator())
    }

    /**
     * Short, int and long nodes count as true when non-zero, so 3 gives true and 0 gives false.
     * Every other node goes to asBoolean(false), for example text "true" gives true.
     */
    private fun coerceBoolean(node: JsonNode): Boolean {
        var result: Boolean
        if (node.isShort) {
            val shortValue = node.asInt()
            return shortValue != 0
        } else if (node.isInt) {
            val intValue = node.asInt()
            return intValue != 0
        } else if (node.isLong) {
            val longValue = node.asLong()
            return longValue != 0L
        }

        result = node.asBoolean(false)

        return result
    }
}
