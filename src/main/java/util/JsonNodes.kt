package util

import app.util4.getBooleanOrNull
import app.util4.getLongOrNull
import app.util4.getRequiredInt as uGetRequiredInt
import app.util4.getRequiredLong as uGetRequiredLong
import app.util4.getRequiredNode as uGetRequiredNode
import app.util4.getRequiredString as uGetRequiredString
import com.fasterxml.jackson.databind.JsonNode

// The JSON readers of app.util4 (JsonNodes.kt) in the form that the callers of this package use: the node last.
// A missing node (null) counts as a missing field.

private fun requireNode(node: JsonNode?, name: String): JsonNode = node ?: throw IllegalArgumentException("parameter $name is missing")

fun getNode(name: String, node: JsonNode?): JsonNode? = node?.get(name)

fun getNullableNode(name: String, node: JsonNode?): JsonNode? = node?.get(name)

fun getRequiredNode(name: String, node: JsonNode?): JsonNode = requireNode(node, name).uGetRequiredNode(name)

fun getRequiredString(name: String, node: JsonNode?): String = requireNode(node, name).uGetRequiredString(name)

fun getRequiredInt(name: String, node: JsonNode?): Int = requireNode(node, name).uGetRequiredInt(name)

fun getRequiredLong(name: String, node: JsonNode?): Long = requireNode(node, name).uGetRequiredLong(name)

/** A missing field reads as 0. */
fun getLong(name: String, node: JsonNode?): Long = node?.getLongOrNull(name) ?: 0L

/** A missing field reads as false. */
fun getBoolean(name: String, node: JsonNode?): Boolean = node?.getBooleanOrNull(name) ?: false
