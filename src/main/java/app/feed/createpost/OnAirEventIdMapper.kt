/*
 * Builds a new OnAirEventSource for each event id, taking the event repository from the owner's
 * eventPreviewItemStoreFactory each time it maps.
 */
package app.feed.createpost

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.onAir.OnAirEventId
import onair.ui.OnAirEventSource

internal class OnAirEventIdMapper(
        private val owner: CreatePostViewModel,
) : Function<OnAirEventId, OnAirEventSource> {
    override fun apply(it: OnAirEventId) = OnAirEventSource(
            onAirEventId = it, eventRepository = owner.eventPreviewItemStoreFactory.eventRepository
    )
}
