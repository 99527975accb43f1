package app.invitation.person

import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

/** How many people are checked for invitation, read from the selection store. */
class InvitationCountSource(val selectedPersons: SelectedPersonsStore) : StateSource<Int> {

    /** The current count first, then each change. */
    override fun observe(): Observable<Int> = selectedPersons.observe().map { it.size }.startWithItem(value)

    override val value: Int
        get() = selectedPersons.value.size
}
