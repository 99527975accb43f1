/*
 * Names a ValueSink of optional OnAirEventId values and adds no members of its own.
 */
package onair.domain

import net.dorviria.domain.onAir.OnAirEventId
import option.Option
import observable.store.ValueSink

interface OnAirEventIdSource : ValueSink<Option<OnAirEventId>>
