package app.feed.post

import com.fasterxml.jackson.databind.JsonNode

/**
 * Wraps a [JsonNode]; two wrappers are equal when their nodes are equal.
 */
class JsonNodeWrapper(
    val node: JsonNode,
) {
    override fun equals(other: Any?): Boolean = other is JsonNodeWrapper && other.node == node

    /**
     * Hashes the node, so wrappers that are equal hash alike.
     */
    override fun hashCode(): Int = node.hashCode()
}
