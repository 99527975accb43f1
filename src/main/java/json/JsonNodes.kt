/*
 * Wraps the JSON field readers of app.util4 so callers can read Jackson nodes either with an
 * extension call or with the node passed last. Each node-last required reader sends a null node to
 * requireNode, which throws IllegalArgumentException naming the field. Each node-last optional
 * reader turns a null node into null, 0 or the caller's default. A non-null node reads the same as
 * with the matching extension form.
 */
package json

import app.util4.getIntOr as uGetIntOr
import app.util4.getIntOrNull as uGetIntOrNull
import app.util4.getRequiredArray as uGetRequiredArray
import app.util4.getRequiredBoolean as uGetRequiredBoolean
import app.util4.getRequiredDate as uGetRequiredDate
import app.util4.getRequiredInt as uGetRequiredInt
import app.util4.getRequiredLong as uGetRequiredLong
import app.util4.getRequiredNode as uGetRequiredNode
import app.util4.getStringOrNull as uGetStringOrNull
import app.util4.getBooleanOrNull
import app.util4.getLongOrNull
import com.fasterxml.jackson.databind.JsonNode

// The JSON readers of app.util4 (JsonNodes.kt) in both forms that the callers use: on the node, and with the node
// as the last argument. A missing node (null) counts as a missing field.

private fun requireNode(node: JsonNode?, name: String): JsonNode = node ?: throw IllegalArgumentException("parameter $name is missing")

/**
 * Takes asText of the node from util4's required-node reader, so a numeric field 42 gives the
 * string "42".
 */
fun JsonNode.getRequiredString(name: String): String = uGetRequiredNode(name).asText()
/**
 * A null node throws IllegalArgumentException "parameter <name> is missing" before any field is
 * read; each node-last required reader below does the same.
 */
fun getRequiredString(name: String, node: JsonNode?): String = requireNode(node, name).getRequiredString(name)

fun JsonNode.getRequiredLong(name: String): Long = uGetRequiredLong(name)
fun getRequiredLong(name: String, node: JsonNode?): Long = requireNode(node, name).getRequiredLong(name)

fun JsonNode.getRequiredInt(name: String): Int = uGetRequiredInt(name)
fun getRequiredInt(name: String, node: JsonNode?): Int = requireNode(node, name).getRequiredInt(name)

fun JsonNode.getRequiredBoolean(name: String): Boolean = uGetRequiredBoolean(name)
fun getRequiredBoolean(name: String, node: JsonNode?): Boolean = requireNode(node, name).getRequiredBoolean(name)

fun JsonNode.getRequiredDate(name: String): java.util.Date = uGetRequiredDate(name)
fun getRequiredDate(name: String, node: JsonNode?): java.util.Date = requireNode(node, name).getRequiredDate(name)

fun JsonNode.getRequiredNode(name: String): JsonNode = uGetRequiredNode(name)
fun getRequiredNode(name: String, node: JsonNode?): JsonNode = requireNode(node, name).getRequiredNode(name)

fun JsonNode.getRequiredArray(name: String): JsonNode = uGetRequiredArray(name)
fun getRequiredArray(name: String, node: JsonNode?): JsonNode = requireNode(node, name).getRequiredArray(name)

/**
 * Jackson's get returns null for an absent field but a NullNode, not null, for an explicit JSON
 * null.
 */
fun JsonNode.getNullableNode(name: String): JsonNode? = get(name)
/**
 * A null node gives null without any lookup.
 */
fun getNullableNode(name: String, node: JsonNode?): JsonNode? = node?.get(name)

fun JsonNode.getStringOrNull(name: String): String? = uGetStringOrNull(name)
fun getStringOrNull(name: String, node: JsonNode?): String? = node?.getStringOrNull(name)

/**
 * Falls back to defaultValue whenever util4's reader gives null.
 */
fun JsonNode.getStringOr(name: String, defaultValue: String): String = getStringOrNull(name) ?: defaultValue
/**
 * A null node also gives defaultValue.
 */
fun getStringOr(name: String, defaultValue: String, node: JsonNode?): String = node?.getStringOrNull(name) ?: defaultValue

/** A missing or null field gives 0. */
fun JsonNode.getLongOr(name: String): Long = getLongOrNull(name) ?: 0L
/**
 * A null node also gives 0, so callers cannot tell it from a field that holds 0.
 */
fun getLongOr(name: String, node: JsonNode?): Long = node?.getLongOr(name) ?: 0L

/** The same reading as getLongOr: a missing or null field gives 0. */
fun getLong(name: String, node: JsonNode?): Long = getLongOr(name, node)

fun JsonNode.getIntOr(name: String, defaultValue: Int): Int = uGetIntOr(name, defaultValue)
/**
 * A null node gives defaultValue without any lookup.
 */
fun getIntOr(name: String, defaultValue: Int, node: JsonNode?): Int = node?.getIntOr(name, defaultValue) ?: defaultValue

fun JsonNode.getIntOrNull(name: String): Int? = uGetIntOrNull(name)
/**
 * A null node gives null, as the optional string and node readers do.
 */
fun getIntOrNull(name: String, node: JsonNode?): Int? = node?.getIntOrNull(name)

/**
 * getBooleanOrNull is util4's, imported without an alias; a null from it gives defaultValue.
 */
fun JsonNode.getBooleanOr(name: String, defaultValue: Boolean): Boolean = getBooleanOrNull(name) ?: defaultValue
/**
 * A null node gives defaultValue.
 */
fun getBooleanOr(name: String, defaultValue: Boolean, node: JsonNode?): Boolean = node?.getBooleanOr(name, defaultValue) ?: defaultValue
