/*
 * Wraps one BehaviorStore so a single object both accepts and publishes BackdropState; emit writes
 * there, while observe and value read from it.
 */
package app.backdrop

import io.reactivex.rxjava3.core.Observable
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink
import net.dorviria.domain.backdrop.BackdropState

/**
 * Holds [BackdropState]. This class is also [StateSource]<[BackdropState]>.
 */
class BackdropStateHolder(
        private val storage: BehaviorStore<BackdropState>
) : ValueSink<BackdropState>, StateSource<BackdropState> {
    /**
     * Same store as storage, so reads and writes share it.
     */
    private val state = storage

    override fun observe(): Observable<BackdropState> = state.observe()

    override fun emit(value: BackdropState) = storage.emit(value)

    override val value: BackdropState get() = state.value
}
