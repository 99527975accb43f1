package util

import com.fasterxml.jackson.databind.JsonNode

// The JSON readers of json (JsonNodes.kt) in the form that the callers of this package use: the node last.

fun getNode(name: String, node: JsonNode?): JsonNode? = json.getNullableNode(name, node)

fun getNullableNode(name: String, node: JsonNode?): JsonNode? = json.getNullableNode(name, node)

fun getRequiredNode(name: String, node: JsonNode?): JsonNode = json.getRequiredNode(name, node)

fun getRequiredString(name: String, node: JsonNode?): String = json.getRequiredString(name, node)

fun getRequiredInt(name: String, node: JsonNode?): Int = json.getRequiredInt(name, node)

fun getRequiredLong(name: String, node: JsonNode?): Long = json.getRequiredLong(name, node)

/** A missing field reads as 0. */
fun getLong(name: String, node: JsonNode?): Long = json.getLong(name, node)

/** A missing field reads as false. */
fun getBoolean(name: String, node: JsonNode?): Boolean = json.getBooleanOr(name, false, node)
