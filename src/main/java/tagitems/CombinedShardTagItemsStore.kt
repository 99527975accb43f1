/*
 * Combines two tag stores and a fixed spacer store into one CardDetailItem source, exposing the
 * value and change events of a single CombinedStore. The skill store, the shard store and
 * EmptyItemsStore are handed over in that order.
 */
package tagitems

import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem
import app.persondetail.ContentListSource
import app.persondetail.TagListItemSource
import io.reactivex.rxjava3.core.Observable
import observable.store.CombinedStore
import observable.store.ObservableStore

class CombinedShardTagItemsStore(
    skillTagItemsStore: TagListItemSource,
    shardItemsStore: PersonTagListStore
) : ContentListSource {
    @Suppress("UNCHECKED_CAST") // the tag stores hold CardDetailItem subtypes and are only read
    private val items: CombinedStore<CardDetailItem> =
        CombinedStore(
            listOf(
                (skillTagItemsStore as ObservableStore<CardDetailItem>),

                (shardItemsStore as ObservableStore<CardDetailItem>),

                EmptyItemsStore()
            )
        )

    /**
     * Neither events nor value keeps its own state; both read through to items, which is built
     * once at construction.
     */
    override fun events(): Observable<ListChange> =
        items.events()

    override val value: List<CardDetailItem> get() = items.value
}
