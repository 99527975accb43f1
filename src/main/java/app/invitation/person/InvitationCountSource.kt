package app.invitation.person

import observable.store.StateSource

/** How many people are checked for invitation, read from the selection store. */
class InvitationCountSource(val selectedPersons: SelectedPersonsStore) : StateSource<Int> {

    /** The current count first, then each change. */
    override fun observe(): jc.l_2<Int> = selectedPersons.observe().map { it.size }.startWithItem(value)

    override val value: Int
        get() = selectedPersons.value.size
}
