package app.invitation.person

import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import observable.store.BehaviorStore
import observable.store.StateSource

/**
 * The ids of the people checked for invitation; setValue emits the new set to observers.
 */
class SelectedPersonsStore(private val storage: BehaviorStore<Set<PersonId>>) : StateSource<Set<PersonId>> {

    override fun observe(): Observable<Set<PersonId>> {
        return storage.observe()
    }

    fun setValue(value: Set<PersonId>) {
        storage.emit(value)
    }

    override val value: Set<PersonId>
        get() = storage.value
}
