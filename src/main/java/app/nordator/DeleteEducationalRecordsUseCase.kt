/*
 * Deletes several educational records by id in one API call and emits Unit when the call
 * completes. Unlike DeleteNordaTorUseCase, it does not reload the local records afterwards.
 */
package app.nordator

import app.api.ApiBuilder
import app.api.ProfileApi
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class DeleteEducationalRecordsUseCase(
    private val apiProvider: ApiBuilder<ProfileApi>,
    override val dispatcher: UseCaseExecutor,
) : ParamUseCase<List<String>, Unit> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * toSingleDefault turns completion into Unit, and an API error passes through as the Single's
     * error.
     */
    override fun singleFor(ids: List<String>): Single<Unit> =
            apiProvider.create()
                    .deleteEducationalRecords(ids).toSingleDefault(Unit)
}
