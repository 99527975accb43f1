package app.feed.createpost

import mc.h_2
import net.dorviria.domain.onAir.OnAirEventId
import onair.ui.OnAirEventSource

internal class OnAirEventIdMapper(
        private val owner: CreatePostViewModel,
) : h_2<OnAirEventId, OnAirEventSource> {
    /**
     * Builds a new OnAirEventSource per id, all sharing the view model's event repository.
     */
    override fun apply(it: OnAirEventId) = OnAirEventSource(
            onAirEventId = it, eventRepository = owner.eventPreviewItemStoreFactory.eventRepository
    )
}
