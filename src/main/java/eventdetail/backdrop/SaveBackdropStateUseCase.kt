package eventdetail.backdrop

import jc.q_2
import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import observable.store.ValueSink
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SaveBackdropStateUseCase(
  private val dispatcher: UseCaseExecutor,
  private val backdropStateRepository: ValueSink<EventDetailBackdropState>
) : ParamUseCase<EventDetailBackdropState> {
  /**
   * Each call writes the given state into the sink, even when it equals the last saved one.
   */
  override fun saveStateAsSingle(state: EventDetailBackdropState): q_2<Unit> =
      Single.fromCallable({ backdropStateRepository.put(state) })

  /**
   * Returns the injected executor unchanged.
   */
  override fun executor(): UseCaseExecutor {
    return dispatcher
  }
}
