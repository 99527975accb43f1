/*
 * Creates an educational record on the server, reloads all educational records, and then emits the
 * new record's id. The API response's "id" field is read as text. After the reload finishes,
 * ConstantStringMapper replaces the reload's Unit result with that id. The whole chain is passed
 * through screenStateStore.delayed. It runs on the injected dispatcher, which is exposed as the
 * executor.
 */
package app.nordator

import app.api.ApiBuilder
import app.api.ProfileApi
import app.util4.createDateFormat
import com.fasterxml.jackson.databind.JsonNode
import education.NordaTor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import observable.store.SingleBuffer
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class AddNordaTorUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<ProfileApi>,
    private val screenStateStore: SingleBuffer,
    private val loadEducationalRecordsUseCase: LoadEducationalRecordsUseCase,
) : ParamUseCase<NordaTor, String> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * An empty kind is sent as "not_known". Each date is formatted with its own createDateFormat
     * instance. singleOrError fails if the API emits no items or more than one. The reload starts
     * only after the id has been parsed.
     */
    override fun singleFor(nordaTor: NordaTor): Single<String> =
            screenStateStore.delayed(
                    apiProvider.create().createNordaTor(
                            if (nordaTor.kind.isEmpty()) "not_known" else nordaTor.kind,
                            nordaTor.school,
                            nordaTor.faculty,
                            nordaTor.degree,
                            nordaTor.dateFrom.let { createDateFormat().format(it) },
                            nordaTor.dateTo.let { createDateFormat().format(it) },
                    ).map(ParseRecordIdMapper).singleOrError()
                            .flatMap { id ->
                                loadEducationalRecordsUseCase.single()
                                        .map(ConstantStringMapper(id))
                            }
            )

    /**
     * Reads the response's "id" as text; for example {"id":17} yields "17".
     */
    private object ParseRecordIdMapper : Function<JsonNode, String> {
        override fun apply(items: JsonNode) = items["id"].asText()
    }
}
