/*
 * Wraps a BehaviorStore that holds the list of memo drafts, forwarding value, observe and emit
 * unchanged so MemoDraftStore can read and replace the list.
 */
package app.cardscan.photo

import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.memo.MemoDraft
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class MemoDraftListStorage(
    private val storage: BehaviorStore<List<MemoDraft>>
) : StateSource<List<MemoDraft>>, ValueSink<List<MemoDraft>> {
    override val value: List<MemoDraft>
        get() = storage.value

    override fun observe(): Observable<List<MemoDraft>> = storage.observe()

    /**
     * An emit replaces the whole list; there is no per-item update here.
     */
    override fun emit(value: List<MemoDraft>) {
        storage.emit(value)
    }
}
