/*
 * Wraps a BehaviorStore of MemoDraft so that one object is both an observable, readable source and
 * a sink. Every call forwards to the store unchanged.
 */
package app.cardscan.photo

import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.memo.MemoDraft
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class MemoDraftStorage(
    private val storage: BehaviorStore<MemoDraft>,
) : StateSource<MemoDraft>, ValueSink<MemoDraft> {
    override fun observe(): Observable<MemoDraft> = storage.observe()
    override fun emit(value: MemoDraft) {
        storage.emit(value)
    }
    override val value: MemoDraft get() = storage.value
}
