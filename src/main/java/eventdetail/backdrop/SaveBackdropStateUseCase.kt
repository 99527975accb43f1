/*
 * Saves a backdrop state by emitting it to a ValueSink, deferred inside a Single.
 */
package eventdetail.backdrop

import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import observable.store.ValueSink
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SaveBackdropStateUseCase(
  override val dispatcher: UseCaseExecutor,
  private val backdropStateRepository: ValueSink<EventDetailBackdropState>
) : ParamUseCase<EventDetailBackdropState, Unit> {
  /**
   * fromCallable runs emit only when the Single is subscribed, not when singleFor is called. Any
   * exception from emit reaches the subscriber as an error.
   */
  override fun singleFor(state: EventDetailBackdropState): Single<Unit> =
      Single.fromCallable({ backdropStateRepository.emit(state) })

  override val executor: UseCaseExecutor
    get() = dispatcher
}
