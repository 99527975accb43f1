/*
 * Fetches a requirement's entries by id, maps each JSON reply through ApplyStatusMapper, and
 * yields one ApplyResult, failing unless exactly one item arrives.
 */
package app.api.status

import app.api.ApiBuilder
import app.api.RequirementApi
import usecase.ParamUseCase
import usecase.UseCaseExecutor

internal class IdRequestSource(
    private val apiProvider: ApiBuilder<RequirementApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<String, IdRequestSource.ApplyResult> {

    override fun singleFor(id: String) =
        apiProvider.create(apiProvider.errorHandler)
            .fetchRequirementEntries(id)
            .map(ApplyStatusMapper)
            .singleOrError()

    /**
     * value must equal the entry_status text exactly, because the mapper matches on it with ==.
     */
    enum class ApplyResult(val value: String){
        Success("success"),
        AlreadyApplied("already_applied"),
        RequirementExpired("requirement_expired")
    }
}
