package app.nordator

import app.api.ApiBuilder
import app.api.ProfileApi
import jc.q_2
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class DeleteEducationalRecordsUseCase(
    private val apiProvider: ApiBuilder<ProfileApi>,
    override val dispatcher: UseCaseExecutor,
) : ParamUseCase<List<String>, Unit> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * Unlike the single delete, this does not reload the records list afterwards.
     */
    override fun singleFor(ids: List<String>): q_2<Unit> =
            apiProvider.create()
                    .deleteEducationalRecords(ids).toSingleDefault(Unit)
}
