/*
 * Flatten step for CreatePostViewModel: it returns the event source's flow as the stream of
 * optional preview items.
 */
package app.feed.createpost

import preview.EventPreviewItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import onair.ui.OnAirEventSource
import option.Option

internal object EventItemBodyExtractor : Function<OnAirEventSource, Observable<Option<EventPreviewItem>>> {
    /**
     * Only the Observable type is checked at run time; a wrong element type shows up later, where
     * the items are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: OnAirEventSource) = it.flow as Observable<Option<EventPreviewItem>>
}
