package onair3

import eventpreview.EventPreviewState
import eventpreview.OnAirState
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.onAir.OnAirEventId
import io.reactivex.rxjava3.core.Observable

/**
 * Turns the state of an OnAir event into the preview state to show.
 */
class OnAirEventLoader constructor(
        val dependencies: OnAirDependencies,
        val eventId: OnAirEventId) : Function<Any, Observable<out EventPreviewState>> {

    /**
     * Loading, Deleted and NetworkError map to fixed shared instances; only EventPreview reads the
     * event from the repository, mapped through OnAirEventMapper.
     */
    override fun apply(destination: Any): Observable<out EventPreviewState> {
        // The states come through mapValues, which hands them on untyped.
        return when (destination as OnAirState) {
            OnAirState.Loading -> Observable.just(EventPreviewState.LoadingState)
            OnAirState.EventPreview -> dependencies.eventRepository
                    .observe(eventId).toObservable()
                    .map(OnAirEventMapper(dependencies))

            OnAirState.Deleted -> Observable.just(EventPreviewState.DeletedState)
            OnAirState.NetworkError -> Observable.just(EventPreviewState.NetworkErrorState)
        }
    }
}
