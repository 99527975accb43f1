/*
 * Wraps another store and forwards its events with an extra leading DataSetChanged. On each event
 * it rebuilds a cached list that frames the wrapped items with a leading EmptyItem and, when limit
 * is positive, a trailing ContentSpace. The cache is assigned only inside events(), so value
 * follows the wrapped store only while a subscription is active.
 */
package person.detail.memo

import app.observable.list.ObservableList.ListChange
import observable.store.ObservableStore
import app.persondetail.CardDetailItem
import io.reactivex.rxjava3.core.Observable
import kotlin.collections.emptyList

class LimitedShareItemsStore(
    private val store: ObservableStore<CardDetailItem>,
    private val limit: Int
) : ObservableStore<CardDetailItem> {
    private var items: List<CardDetailItem> = emptyList()

    override fun events(): Observable<ListChange> = store.events()
        .startWithItem(ListChange.DataSetChanged())
        .doOnNext {
            // Example: three wrapped items with limit 2 give five entries, and with limit 0 they
            // give four; an empty wrapped store gives an empty list with no EmptyItem.
            items = when {
                store.value.isNotEmpty() -> {
                    store.value
                        .let { current ->
                            listOfNotNull(
                                CardDetailItem.EmptyItem,
                                *current.toTypedArray(),
                                when {
                                    limit > 0 -> CardDetailItem.ContentSpace(limit)
                                    else -> null
                                }
                            )
                        }
                }

                else -> emptyList()
            }
        }

    override val value: List<CardDetailItem> get() = items
}
