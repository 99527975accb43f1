package app.nordator

import app.api.ApiBuilder
import app.api.ProfileApi
import app.realm.LiveRealm
import com.fasterxml.jackson.databind.JsonNode
import jc.q_2
import mc.h_2
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class LoadEducationalRecordsUseCase(
    private val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<ProfileApi>,
    override val dispatcher: UseCaseExecutor,
) : SingleUseCase<Unit> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    override fun single(): q_2<Unit> =
            apiProvider.create().getEducationalRecords()
                    .doOnNext { jsonNode ->
                        realmManager.addListener(SaveEducationalRecordsTransaction(jsonNode))
                    }.singleOrError().map(ToUnitMapper)

    /**
     * Callers learn only that loading finished, not what records came back.
     */
    private object ToUnitMapper : h_2<JsonNode, Unit> {
        override fun apply(items: JsonNode) {
            // discard
        }
    }
}
