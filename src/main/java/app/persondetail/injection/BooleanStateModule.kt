/*
 * Adapts a BehaviorStore of Boolean so one object is a StateSource, ValueSink and BooleanState,
 * with every read and write going straight to that store.
 */
package app.persondetail.injection

import app.persondetail.BooleanState
import io.reactivex.rxjava3.core.Observable
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class BooleanStateModule {
    class BooleanStateStore(
        val storage: BehaviorStore<Boolean>
    ) : StateSource<Boolean>, ValueSink<Boolean>, BooleanState {
        // Emits the current value first.
        override fun observe(): Observable<Boolean> = storage.observe().startWithItem(storage.value)
        /**
         * Read from the store on each access, so it always shows the latest emit.
         */
        override val value: Boolean get() = storage.value
        override fun emit(value: Boolean) = storage.emit(value)
    }
}
