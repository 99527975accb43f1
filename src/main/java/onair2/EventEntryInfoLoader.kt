package onair2

import jc.l_2
import app.onair2.OnAirEventRepository
import rxext.mapValues
import vc.j_2
import vc.y_2

/**
 * The loader writes selectedEvent back into the view model, so each refers to the other.
 */
class EventEntryInfoLoader(
    private val eventRepository: OnAirEventRepository,
    private val viewModel: OnAirEventViewModel,
) : () -> l_2<EventEntryInfo> {

    /**
     * Each call builds a new pipeline, and privacyPolicyText goes through a fresh HtmlToSpanned.
     */
    override fun invoke(): l_2<EventEntryInfo> =
        // Every emitted entry info is kept in the view model so that getValue() can return it.
        j_2(
            y_2(eventRepository.observe(viewModel.eventId))
                .mapValues { it.getOrNull() }
                .q { event ->
                    EventEntryInfo(
                        viewingUrl = event.viewingUrl,
                        privacyPolicy = event.privacyPolicyText.map(HtmlToSpanned())
                    )
                },
            { viewModel.selectedEvent = it },
            oc.a_2.d_4,
            oc.a_2.c,
        ).v()
}
