package app.person

import app.contact.ContactSortOrder
import app.rx.zip.observeOnMainObservable
import jc.l_2
import observable.store.StateSource
import vc.l0_2

class SharedContactListOrderStore(
    private val repository: SharedContactListRepository,
) : StateSource<ContactSortOrder> {
    internal val orderFlow: l0_2<ContactSortOrder> = repository.sortedContacts.distinctUntilChanged().publish().refCount()

    override fun observe(): l_2<ContactSortOrder> {
        return orderFlow.observeOnMainObservable()
    }

    /**
     * Reads repository.order directly instead of the last value emitted by sortedContacts.
     */
    override val value: ContactSortOrder get() = repository.order
}
