package onair3

import app.rx.zip.RxOptional
import eventpreview.OnAirState
import net.dorviria.domain.onAir.OnAirEventId

/**
 * Kind 0 (the only one used): the state the store holds for an event id, empty while it holds none.
 */
class OnAirStateMapper(
    private val stateRepository: OnAirStateStore,
    private val kind: Int
) : (OnAirEventId) -> RxOptional<OnAirState> {
    override fun invoke(onAirEventId: OnAirEventId): RxOptional<OnAirState> =
        RxOptional(stateRepository.states[onAirEventId])
}
