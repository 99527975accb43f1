// Stand-in for Airship's JSON model (com.urbanairship.json, not served by a registry): an immutable JSON value that
// wraps strings, numbers, booleans, lists and maps, and prints itself as JSON.
package com.urbanairship.json

import org.json.JSONObject

class JsonException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** Something that can be written as a [JsonValue]. */
fun interface JsonSerializable {
    fun toJsonValue(): JsonValue
}

class JsonValue private constructor(val value: Any?) : JsonSerializable {

    val isNull: Boolean get() = value == null

    override fun toJsonValue(): JsonValue = this

    override fun equals(other: Any?): Boolean = other is JsonValue && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = when (value) {
        null -> "null"
        is String -> JSONObject.quote(value)
        is Map<*, *> -> value.entries.joinToString(",", "{", "}") { (k, v) -> JSONObject.quote(k.toString()) + ":" + v }
        is List<*> -> value.joinToString(",", "[", "]")
        else -> value.toString()
    }

    companion object {
        @JvmField
        val NULL = JsonValue(null)

        /** Wraps strings, numbers, booleans, JSON values and serializables, lists and maps of them; null gives [NULL]. */
        @JvmStatic
        fun wrap(value: Any?): JsonValue = when (value) {
            null -> NULL
            is JsonValue -> value
            is JsonSerializable -> value.toJsonValue()
            is String, is Boolean, is Number, is Char -> JsonValue(if (value is Char) value.toString() else value)
            is Map<*, *> -> JsonValue(value.entries.associate { (k, v) -> k.toString() to wrap(v) })
            is Iterable<*> -> JsonValue(value.map { wrap(it) })
            is Array<*> -> JsonValue(value.map { wrap(it) })
            else -> throw IllegalArgumentException("Illegal object: $value")
        }
    }
}

/** A JSON object made of [pairs]; null values are left out. */
fun jsonMapOf(vararg pairs: Pair<String, Any?>): JsonSerializable =
    JsonSerializable { JsonValue.wrap(pairs.filter { it.second != null }.toMap()) }
