/*
 * Converts its argument by kind. Kinds 0 and 1 behave as in FilterMapper, and any other kind
 * returns the result of calling observe on a StateSource.
 */
package app.model

import app.persondetail.CardDetailItem
import app.persondetail.toDetailState
import com.fasterxml.jackson.databind.JsonNode
import observable.store.StateSource

/**
 * kindごとに異なる変換を行うMapper
 */
class ValueMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? =
        when (kind) {
            // If the entry's value is not a JsonNode, the cast throws ClassCastException.
            0 -> {
                val entry = it as Map.Entry<*, *>
                Pair(entry.key, (entry.value as JsonNode).asText())
            }
            1 -> (it as CardDetailItem).toDetailState()
            else -> (it as StateSource<*>).observe()
        }
}
