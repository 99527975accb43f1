/*
 * Optional on-air event id held as state; CreatePostViewModel observes it to load post info.
 */
package app.feed.createpost

import net.dorviria.domain.onAir.OnAirEventId
import observable.store.StateSource
import option.Option

interface OnAirEventIdSource : StateSource<Option<OnAirEventId>>
