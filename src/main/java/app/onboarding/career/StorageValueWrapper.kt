/*
 * Adapts a BehaviorStore of optional career positions to the ValueSink and StateSource interfaces:
 * emit, value and observe each forward straight to the store, so writes and reads share its state.
 */
package app.onboarding.career

import profile2.CareerPosition
import io.reactivex.rxjava3.core.Observable
import option.Option
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class StorageValueWrapper(
    private val storage: BehaviorStore<Option<CareerPosition>>,
) : ValueSink<Option<CareerPosition>>, StateSource<Option<CareerPosition>> {

    override fun emit(value: Option<CareerPosition>) {
        storage.emit(value)
    }

    override val value: Option<CareerPosition>
        get() = storage.value

    override fun observe(): Observable<Option<CareerPosition>> = storage.observe()
}
