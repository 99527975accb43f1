package onair3

import eventpreview.EventPreviewState
import eventpreview.OnAirState
import jc.l_2
import mc.h_2
import net.dorviria.domain.onAir.OnAirEventId
import vc.y_2

/**
 * Turns the state of an OnAir event into the preview state to show.
 */
class OnAirEventLoader<T, R> constructor(
        val dependencies: OnAirDependencies,
        val eventId: OnAirEventId) : h_2<OnAirState, l_2<out EventPreviewState>> {

    /**
     * Loading, Deleted and NetworkError map to fixed shared instances; only EventPreview reads the
     * event from the repository, mapped through OnAirEventMapper.
     */
    override fun apply(destination: OnAirState): l_2<out EventPreviewState> {
        return when (destination) {
            OnAirState.Loading -> l_2.p(EventPreviewState.LoadingState.instance)
            OnAirState.EventPreview -> y_2(dependencies.eventRepository
                    .observe(eventId))
                    .q(OnAirEventMapper(dependencies))

            OnAirState.Deleted -> l_2.p(EventPreviewState.DeletedState.instance)
            OnAirState.NetworkError -> l_2.p(EventPreviewState.NetworkErrorState.instance)
        }
    }
}
