package app.nordator

import com.fasterxml.jackson.databind.JsonNode
import jc.q_2
import mc.h_2

class ReloadRecordsMapper(
    private val loadRecordsUseCase: UpdateNordaTorUseCase,
) : h_2<JsonNode, q_2<Unit>> {
    /**
     * Discards the update response and emits the result of reloading the records list.
     */
    override fun apply(ignore: JsonNode) = loadRecordsUseCase.loadEducationalRecordsUseCase.single()
}
