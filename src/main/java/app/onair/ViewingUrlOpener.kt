/*
 * Calls attendEvent for an on-air event and, on success, hands back the caller's viewing URL
 * unchanged.
 */
package app.onair

import app.api.ApiBuilder
import app.api.OnAirEventService
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.onAir.OnAirEventId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class ViewingUrlOpener(
    private val apiProvider: ApiBuilder<OnAirEventService>,
    override val dispatcher: UseCaseExecutor,
) : TwoParamUseCase<OnAirEventId, String, String> {

    override val executor get() = dispatcher

    /**
     * The URL is neither checked nor sent to the API; if attendEvent fails, the Single errors and
     * emits no URL.
     */
    override fun execute(onAirEventId: OnAirEventId, viewingUrl: String): Single<String> {
        val completable = apiProvider.create(apiProvider.errorHandler)
            .attendEvent(onAirEventId.value)
        // Emits the viewing URL once the API call has completed
        return completable.toSingle({ viewingUrl })
    }

}
