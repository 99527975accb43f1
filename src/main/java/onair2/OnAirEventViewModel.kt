/*
 * Exposes one event's entry info as a state source. The shared stream is built by
 * EventEntryInfoLoader on the first observe() call. Each emission is recorded in selectedEvent,
 * which value reads.
 */
package onair2

import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.onAir.OnAirEventId
import app.onair2.OnAirEventRepository
import observable.store.StateSource

class OnAirEventViewModel(
    val eventId: OnAirEventId,
    eventRepository: OnAirEventRepository,
) : StateSource<EventEntryInfo> {

    /**
     * The loader only runs on first access, at most once, so every observer gets the same shared
     * stream.
     */
    private val eventState = lazy(
        EventEntryInfoLoader(
            eventRepository = eventRepository,
            viewModel = this,
        )
    )

    override fun observe(): Observable<EventEntryInfo> = eventState.value.hide()

    /**
     * Throws if read before the stream has emitted, because selectedEvent starts as null.
     */
    override val value: EventEntryInfo get() = selectedEvent!!

    var selectedEvent: EventEntryInfo? = null
}
