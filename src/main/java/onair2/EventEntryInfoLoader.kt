package onair2

import io.reactivex.rxjava3.core.Observable
import app.onair2.OnAirEventRepository

/**
 * The loader writes selectedEvent back into the view model, so each refers to the other.
 */
class EventEntryInfoLoader(
    private val eventRepository: OnAirEventRepository,
    private val viewModel: OnAirEventViewModel,
) : () -> Observable<EventEntryInfo> {

    /**
     * Each call builds a new pipeline, and privacyPolicyText goes through a fresh HtmlToSpanned.
     */
    override fun invoke(): Observable<EventEntryInfo> =
        // Every emitted entry info is kept in the view model so that getValue() can return it.
        eventRepository.observe(viewModel.eventId).toObservable()
                .filter { it.getOrNull() != null }
                .map { it.getOrThrow() }
                .map { event ->
                    EventEntryInfo(
                        viewingUrl = event.viewingUrl,
                        privacyPolicy = event.privacyPolicyText.map(HtmlToSpanned())
                    )
                }.doOnNext({ viewModel.selectedEvent = it }).share()
}
