package app.createpost

import app.feed.createpost.OnAirEventIdHolder
import app.onair.OnAirEventIdSource
import net.dorviria.domain.onAir.OnAirEventId
import observable.store.BehaviorStore
import option.Option
import reactive.Observable

/**
 * Implements both the id source and the id holder over one store, so values written through
 * setValue reach observe() subscribers.
 */
class OnAirEventStore(
    internal val storage: BehaviorStore<Option<OnAirEventId>>,
) : OnAirEventIdSource,
    OnAirEventIdHolder {

    override val value: Option<OnAirEventId>
        get() = storage.value

    override fun setValue(value: Option<OnAirEventId>) {
        storage.emit(value)
    }

    override fun observe(): Observable<Option<OnAirEventId>> =
        storage.observe()
}
