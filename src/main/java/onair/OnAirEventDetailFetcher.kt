/*
 * Loads an on-air event's detail at most once at a time per event id, tracking progress in a
 * shared state store. load marks the event Loading, and the error and success handlers then set
 * Deleted, NetworkError or EventPreview.
 */
package onair

import onair3.OnAirStateStore
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.OnAirEventId
import eventpreview.OnAirState
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class OnAirEventDetailFetcher(
  dispatcher: UseCaseExecutor,
  eventSharePostContentStateRepository: OnAirStateStore,
  val loadEventDetailUseCase: LoadEventDetailUseCase
) : ParamUseCase<OnAirEventId, Unit> {
  override val executor: UseCaseExecutor = dispatcher
  val repository: OnAirStateStore = eventSharePostContentStateRepository

  override fun load(onAirEventId: OnAirEventId): Single<Unit> {
    // Deleted, Loading and EventPreview return Unit with no request, so a load that is in flight
    // or finished is not repeated. Any other state, such as none or NetworkError, triggers a new
    // load.
    when (repository.states[onAirEventId]) {
      OnAirState.Deleted, OnAirState.Loading, OnAirState.EventPreview -> return Single.just(Unit)
      else -> repository.putState(onAirEventId, OnAirState.Loading)
    }
    // Loading is written when load is called, not when the returned Single is subscribed.
    return loadEventDetailUseCase.singleFor(onAirEventId).doOnError(EventDetailErrorHandler(this, onAirEventId)).doOnSuccess(EventPreviewHandler(this, onAirEventId))
  }
}
