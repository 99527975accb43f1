/*
 * Deletes one educational record by id, then reloads all educational records into local storage.
 * The result is the reload's Unit.
 */
package app.nordator

import app.api.ApiBuilder
import app.api.ProfileApi
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class DeleteNordaTorUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<ProfileApi>,
    private val loadEducationalRecordsUseCase: LoadEducationalRecordsUseCase,
) : ParamUseCase<String, Unit> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * The reload is subscribed only after the delete completes. A failed delete skips the reload
     * and surfaces the error.
     */
    override fun singleFor(id: String): Single<Unit> =
            apiProvider.create()
                    .deleteNordaTor(id).toSingleDefault(Unit)
                    .flatMap { loadEducationalRecordsUseCase.single() }
}
