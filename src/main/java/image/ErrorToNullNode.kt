/*
 * Turns any error thrown in an RxJava stream into Jackson's shared NullNode, so a failure
 * continues downstream as a null JSON value.
 */
package image

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode
import io.reactivex.rxjava3.functions.Function

class ErrorToNullNode<T, R> : Function<Throwable, JsonNode> {
    override fun apply(t: Throwable): JsonNode = NullNode.instance

    companion object {
        @JvmField
        val INSTANCE = ErrorToNullNode<Any, JsonNode>()
    }
}
