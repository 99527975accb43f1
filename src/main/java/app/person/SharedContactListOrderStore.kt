/*
 * Exposes the repository's sort order as a shared stream that drops consecutive equal values, plus
 * a direct read of the current order.
 */
package app.person

import app.contact.ContactSortOrder
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class SharedContactListOrderStore(
    private val repository: SharedContactListRepository,
) : StateSource<ContactSortOrder> {
    /**
     * publish().refCount() lets all subscribers reuse one upstream subscription.
     */
    internal val orderFlow: Observable<ContactSortOrder> = repository.sortedContacts.distinctUntilChanged().publish().refCount()

    override fun observe(): Observable<ContactSortOrder> {
        return orderFlow.observeOnMainObservable()
    }

    override val value: ContactSortOrder get() = repository.order
}
