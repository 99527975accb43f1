/*
 * Converts its argument by kind: a map entry with a JsonNode value becomes a key and text pair,
 * and a card detail item becomes its detail state.
 */
package app.model

import app.db.PersonEvent
import app.persondetail.CardDetailItem
import app.persondetail.toDetailState
import com.fasterxml.jackson.databind.JsonNode

/**
 * kindごとに異なる変換・判定を行うMapper
 */
class FilterMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? =
        when (kind) {
        0   -> {
            val entry = it as Map.Entry<*, *>
            // asText turns the JSON value into text, so numbers and booleans come out as their
            // string forms.
            Pair(entry.key, (entry.value as JsonNode).asText())
        }
        1   -> (it as CardDetailItem).toDetailState()
        else-> (it as PersonEvent) is PersonEvent.Refreshed
    }
}
