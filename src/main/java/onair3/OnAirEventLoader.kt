package onair3

import eventpreview.EventPreviewState
import eventpreview.OnAirState
import jc.l_2
import mc.h_2
import net.dorviria.domain.onAir.OnAirEventId
import io.reactivex.rxjava3.core.Observable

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
            OnAirState.Loading -> Observable.just(EventPreviewState.LoadingState)
            OnAirState.EventPreview -> dependencies.eventRepository
                    .observe(eventId).toObservable()
                    .map(OnAirEventMapper(dependencies))

            OnAirState.Deleted -> Observable.just(EventPreviewState.DeletedState)
            OnAirState.NetworkError -> Observable.just(EventPreviewState.NetworkErrorState)
        }
    }
}
