/*
 * Serves a fixed list holding one ContentSpace(26) item; events emits one DataSetChanged and
 * completes, so subscribers read value once and always get the same list.
 */
package app.person.store

import app.observable.list.ObservableList
import app.persondetail.CardDetailItem
import observable.store.ObservableStore
import io.reactivex.rxjava3.core.Observable

class EmptyItemsLoader : ObservableStore<CardDetailItem> {
    val items: List<CardDetailItem> = listOf(
        CardDetailItem.ContentSpace(26),
    )

    override fun events(): Observable<ObservableList.ListChange> {
        return Observable.just<ObservableList.ListChange>(ObservableList.ListChange.DataSetChanged())
    }

    override val value: List<CardDetailItem> get() {
        return items
    }
}
