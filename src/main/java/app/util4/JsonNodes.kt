/*
 * Reads named fields from a Jackson JSON node in three styles. OrNull returns null when the field
 * is absent or JSON null, Or substitutes a default in those cases, and Required throws
 * IllegalArgumentException naming the field. Values go through Jackson's lenient asX conversions,
 * so a present field of another type is coerced rather than rejected.
 */
package app.util4

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Date

fun JsonNode.getStringOr(name: String, defaultValue: String) =
        getStringOrNull(name) ?: defaultValue

/**
 * asText(null) returns null for a JSON null, and a number such as 42 comes back as the text "42".
 */
fun JsonNode.getStringOrNull(name: String) =
        getNullableNode(name)?.asText(null)

fun JsonNode.getRequiredString(name: String): String =
        getRequiredNode(name).asText()

/**
 * The exception message tells an absent field ("missing") apart from an explicit JSON null
 * ("null").
 */
fun JsonNode.getRequiredNode(name: String): JsonNode {
    val node = getNullableNode(name) ?: throw IllegalArgumentException("parameter $name is missing")
    if (node.isNull) throw IllegalArgumentException("parameter $name is null")
    return node
}

fun JsonNode.getNullableNode(name: String): JsonNode? =
        get(name)

/**
 * Unlike the other Or functions, this one takes no default: an absent or null field gives 0.
 */
fun JsonNode.getLongOr(name: String) =
        getLongOrNull(name) ?: 0L

fun JsonNode.getLongOrNull(name: String): Long? {
    val node = getNullableNode(name) ?: return null
    if (node.isNull) return null
    return node.asLong()
}

fun JsonNode.getRequiredLong(name: String): Long {
    val node = getNullableNode(name) ?: throw IllegalArgumentException("parameter $name is missing")
    if (node.isNull) throw IllegalArgumentException("parameter $name is null")
    return node.asLong()
}

fun JsonNode.getIntOr(name: String, defaultValue: Int) =
        getIntOrNull(name) ?: defaultValue

/**
 * asInt coerces the value: the text "12" gives 12, non-numeric text gives 0, and 3.9 truncates to
 * 3.
 */
fun JsonNode.getIntOrNull(name: String): Int? {
    val node = getNullableNode(name) ?: return null
    if (node.isNull) return null
    return node.asInt()
}

fun JsonNode.getRequiredInt(name: String): Int {
    val node = getNullableNode(name) ?: throw IllegalArgumentException("parameter $name is missing")
    if (node.isNull) throw IllegalArgumentException("parameter $name is null")
    return node.asInt()
}

fun JsonNode.getRequiredDate(name: String): Date {
    val node = getNullableNode(name) ?: throw IllegalArgumentException("parameter $name is missing")
    if (node.isNull) throw IllegalArgumentException("parameter $name is null")
    val str = node.asText()
    return parseDateOrThrow(str)
}

fun JsonNode.getRequiredBoolean(name: String): Boolean {
    val node = getNullableNode(name) ?: throw IllegalArgumentException("parameter $name is missing")
    if (node.isNull) throw IllegalArgumentException("parameter $name is null")
    return node.asBoolean()
}

fun JsonNode.getBooleanOr(name: String, defaultValue: Boolean) =
        getBooleanOrNull(name) ?: defaultValue

/**
 * asBoolean is true for JSON true, the text "true" or a nonzero integer, and false for most other
 * values.
 */
fun JsonNode.getBooleanOrNull(name: String): Boolean? {
    val node = getNullableNode(name) ?: return null
    if (node.isNull) return null
    return node.asBoolean()
}

/**
 * There is no separate null check, so a JSON null field fails as "not an array node".
 */
fun JsonNode.getRequiredArray(name: String): JsonNode {
    val arrayNode = getNullableNode(name) ?: throw IllegalArgumentException("\"$name\" node is missing")
    if (!arrayNode.isArray) throw IllegalArgumentException("\"$name\" is not an array node")
    return arrayNode
}

/**
 * A new ObjectMapper is built on every call, and malformed text throws Jackson's parsing
 * exception.
 */
fun String.parseJson(): JsonNode = ObjectMapper().readValue(this, JsonNode::class.java)
