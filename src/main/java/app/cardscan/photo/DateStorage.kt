/*
 * Wraps a BehaviorStore of Date as both a StateSource and a ValueSink, forwarding reads,
 * subscriptions and emits unchanged; DateStateReader and ContactDateRepository build on it.
 */
package app.cardscan.photo

import io.reactivex.rxjava3.core.Observable
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink
import java.util.Date

class DateStorage(
    private val storage: BehaviorStore<Date>
) : StateSource<Date>, ValueSink<Date> {
    override val value: Date
        get() = storage.value

    override fun observe(): Observable<Date> = storage.observe()

    override fun emit(value: Date) {
        storage.emit(value)
    }
}
