package app.feed.createpost

import preview.EventPreviewItem
import jc.l_2
import mc.h_2
import onair.ui.OnAirEventSource
import option.Option

internal object EventItemBodyExtractor : h_2<OnAirEventSource, l_2<Option<EventPreviewItem>>> {
    /**
     * Returns the source's flow unchanged; its items may still be empty Options.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: OnAirEventSource) = it.flow as l_2<Option<EventPreviewItem>>
}
