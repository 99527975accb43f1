/*
 * Inverts the stored Boolean by emitting the negation of its current value.
 */
package app.persondetail2

import observable.store.BehaviorStore

class PersonDetailToggleHandler(val storage: BehaviorStore<Boolean>) {

    fun toggle() {
        storage.emit(!storage.value)
    }

}
