/*
 * Fetches a requirement by hash from the requirement API and delivers it as a single String.
 */
package app.api.status

import app.api.ApiBuilder
import app.api.RequirementApi
import com.fasterxml.jackson.databind.JsonNode
import usecase.ParamUseCase
import usecase.UseCaseExecutor

internal class HashRequestSource(
    private val apiProvider: ApiBuilder<RequirementApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<String, String> {

    /**
     * singleOrError takes the stream's one item; an empty stream or a stream with more than one
     * item becomes an error.
     */
    override fun singleFor(hash: String): io.reactivex.rxjava3.core.Single<String> =
        apiProvider.create(apiProvider.errorHandler)
            .fetchRequirement(hash)
            .singleOrError()
}
