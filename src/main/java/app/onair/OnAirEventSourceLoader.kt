/*
 * Adds participants to an on-air event using a JSON body supplied by a RequestSource, then
 * invalidates that event's repository entry and reloads its detail.
 */
package app.onair

import app.api.ApiBuilder
import app.api.OnAirEventService
import app.onair2.OnAirEventRepository
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import io.reactivex.rxjava3.core.Single
import app.util4.JsonRequestBody
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.OnAirEventId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class OnAirEventSourceLoader(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<OnAirEventService>,
    private val repository: OnAirEventRepository,
    private val loadEventDetailUseCase: LoadEventDetailUseCase,
) : TwoParamUseCase<OnAirEventId, OnAirEventSourceLoader.RequestSource, Unit> {

    /**
     * Supplies the addParticipants body; createRequestBody is called once per execute, when the
     * chain is assembled, not when it is subscribed.
     */
    interface RequestSource {
        fun createRequestBody(): JsonRequestBody

        // Sends an empty JSON object as the request body
        object EmptyRequestSource : RequestSource {
            /**
             * Builds a new object node on each call, so separate requests do not share one body.
             */
            override fun createRequestBody(): JsonRequestBody =
                JsonRequestBody(JsonNodeFactory.instance.objectNode()!!)
        }
    }

    override fun execute(onAirEventId: OnAirEventId, source: RequestSource): Single<Unit> {
        // Invalidation and reload run only if addParticipants completes without error.
        return apiProvider.create(apiProvider.errorHandler)
            .addParticipants(onAirEventId.value, source.createRequestBody())
            .doOnComplete { repository.invalidate(onAirEventId) }
            .andThen(loadEventDetailUseCase.singleFor(onAirEventId))
    }

    override val executor get() = dispatcher
}
