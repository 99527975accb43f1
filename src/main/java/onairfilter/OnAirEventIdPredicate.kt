package onairfilter

import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.domain.onAir.OnAirEventId

/**
 * Passes only the id of the one event a post shows, out of the ids of all changed events.
 */
class OnAirEventIdPredicate(private val onAirEventId: OnAirEventId) : Predicate<OnAirEventId> {
    override fun test(t: OnAirEventId): Boolean = t == onAirEventId
}
