/*
 * Exposes a BehaviorStore<Boolean> as a read-only StateSource, passing both observe() and value
 * straight through to that store.
 */
package app.persondetail2

import observable.store.BehaviorStore
import observable.store.StateSource

class PersonDetailBooleanFlow(internal val storage: BehaviorStore<Boolean>) : StateSource<Boolean> {
    override fun observe() = storage.observe()
    override val value get() = storage.value
}
