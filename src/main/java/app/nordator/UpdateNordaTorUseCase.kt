/*
 * Sends an edited educational record to the server under its existing id, then reloads all
 * educational records. ReloadRecordsMapper performs the reload by reading this class's public
 * loadEducationalRecordsUseCase. The Single emits Unit once the reload finishes.
 */
package app.nordator

import app.api.ApiBuilder
import app.api.ProfileApi
import app.util4.createDateFormat
import education.NordaTor
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class UpdateNordaTorUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<ProfileApi>,
    val loadEducationalRecordsUseCase: LoadEducationalRecordsUseCase,
) : ParamUseCase<NordaTor, Unit> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * The kind and the dates are normalized the same way as when a record is created, and the
     * update response body is not used.
     */
    override fun singleFor(nordaTor: NordaTor): Single<Unit> =
            apiProvider.create().updateNordaTor(
                    nordaTor.id,
                    if (nordaTor.kind.isEmpty()) "not_known" else nordaTor.kind,
                    nordaTor.school,
                    nordaTor.faculty,
                    nordaTor.degree,
                    nordaTor.dateFrom.let { createDateFormat().format(it) },
                    nordaTor.dateTo.let { createDateFormat().format(it) },
            ).singleOrError()
                    .flatMap(ReloadRecordsMapper(this))
}
