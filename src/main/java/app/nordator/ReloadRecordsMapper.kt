/*
 * Ignores the update response and returns a reload through the given use case's
 * loadEducationalRecordsUseCase.
 */
package app.nordator

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ReloadRecordsMapper(
    private val loadRecordsUseCase: UpdateNordaTorUseCase,
) : Function<JsonNode, Single<Unit>> {
    override fun apply(ignore: JsonNode) = loadRecordsUseCase.loadEducationalRecordsUseCase.single()
}
