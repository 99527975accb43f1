package welrinor

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

/** JSON を Unit に変換する mapper */
internal object ToUnitMapper : Function<JsonNode, Unit> {
    /**
     * Discards the response so callers only learn success or failure.
     */
    override fun apply(jsonNode: JsonNode): Unit = Unit
}
