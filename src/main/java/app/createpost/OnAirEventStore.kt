package app.createpost

import app.feed.createpost.OnAirEventIdSource
import onair.domain.OnAirEventIdSource as OnAirEventIdHolder
import net.dorviria.domain.onAir.OnAirEventId
import observable.store.BehaviorStore
import option.Option
import io.reactivex.rxjava3.core.Observable

/**
 * Implements both the id source and the id holder over one store, so values written through
 * emit reach observe() subscribers.
 */
class OnAirEventStore(
    internal val storage: BehaviorStore<Option<OnAirEventId>>,
) : OnAirEventIdSource,
    OnAirEventIdHolder {

    override val value: Option<OnAirEventId>
        get() = storage.value

    override fun emit(value: Option<OnAirEventId>) {
        storage.emit(value)
    }

    override fun observe(): Observable<Option<OnAirEventId>> =
        storage.observe()
}
