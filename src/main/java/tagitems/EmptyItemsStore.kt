/*
 * Supplies a constant one-item list holding a ContentSpace(36) entry, and an event stream that
 * emits a single DataSetChanged and then completes.
 */
package tagitems

import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem
import io.reactivex.rxjava3.core.Observable
import observable.store.ObservableStore

class EmptyItemsStore : ObservableStore<CardDetailItem> {
    override val value: List<CardDetailItem> =
        listOf(CardDetailItem.ContentSpace(36))

    override fun events(): Observable<ListChange> =
        Observable.just(ListChange.DataSetChanged())
}
