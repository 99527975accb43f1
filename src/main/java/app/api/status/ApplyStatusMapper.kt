/*
 * Turns a JSON response into an apply result by matching its entry_status string against each
 * result's value.
 */
package app.api.status

import json.getRequiredString
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

internal object ApplyStatusMapper : Function<JsonNode, IdRequestSource.ApplyResult> {
    /**
     * An entry_status equal to no result's value, such as "pending", throws
     * IllegalArgumentException.
     */
    override fun apply(t: JsonNode) =
        getRequiredString("entry_status", t)
            .run { IdRequestSource.ApplyResult.entries.firstOrNull { it.value == this } }
            ?: throw IllegalArgumentException()
}
