/*
 * Fetches the user's educational records from the profile API. It registers a
 * SaveEducationalRecordsTransaction for the response with realmManager.addListener, then emits
 * Unit. Callers such as the add, delete and update use cases chain this after a change to refresh
 * local storage.
 */
package app.nordator

import app.api.ApiBuilder
import app.api.ProfileApi
import app.realm.LiveRealm
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class LoadEducationalRecordsUseCase(
    private val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<ProfileApi>,
    override val dispatcher: UseCaseExecutor,
) : SingleUseCase<Unit> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * doOnNext registers the save for each emitted response. It runs before singleOrError, which
     * fails if the stream has no items or more than one.
     */
    override fun single(): Single<Unit> =
            apiProvider.create().getEducationalRecords()
                    .doOnNext { jsonNode ->
                        realmManager.addListener(SaveEducationalRecordsTransaction(jsonNode))
                    }.singleOrError().map(ToUnitMapper)

    /**
     * Only completion matters, so the JSON is dropped.
     */
    private object ToUnitMapper : Function<JsonNode, Unit> {
        override fun apply(items: JsonNode) {
            // discard
        }
    }
}
