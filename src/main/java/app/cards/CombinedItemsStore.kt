/*
 * Merges four item stores into one flat list flow. Three of them are wrapped and mapped to view
 * states. Each store's changes are shifted by the total size of the stores before it. After each
 * merged change, the per-store snapshot in values is refreshed before subscribers receive the
 * flattened list.
 */
package app.cards

import app.observable.list.ObservableList.ListChange
import observable.store.ObservableStore
import observable.store.map
import app.persondetail.EvdeNoState
import app.persondetail.ItemListFlow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import person.detail.memo.LimitedShareItemsStore
import person.detail.memo.PersonDetailStoreImpl
import person.detail.memo.ProfileShareStateStoreImpl
import tagitems.CombinedTagItemsStore

class CombinedItemsStore(
    basicInfoItemsStore: PersonDetailItemsStore,
    exchangeDateItemStore: PersonDetailStoreImpl,
    profileShareStateStore: ProfileShareStateStoreImpl,
    myContactTagItemsStore: CombinedTagItemsStore
) : ItemListFlow {
    val items: List<ObservableStore<EvdeNoState>> = listOf(
        basicInfoItemsStore,
        LimitedShareItemsStore(exchangeDateItemStore, 0).map(itemsMapper),
        LimitedShareItemsStore(profileShareStateStore, 0).map(shareStateItemsMapper),
        LimitedShareItemsStore(myContactTagItemsStore, 0).map(ItemToValueMapper)
    )

    /**
     * Starts with one empty list per store, so offsets and value work before the first emission.
     */
    val values = ArrayList<List<EvdeNoState>>(items.size).apply {
        repeat(items.size) {
            add(emptyList())
        }
    }

    // Merged changes of all stores; the first emissions until every store has reported are skipped
    val sharedValues: Observable<ListChange> = items.mapIndexed { i, store ->
        store.events().map(CountMapper(this, i))
    }.let { Observable.fromIterable(it) }.flatMap(Functions.identity<Observable<ListChange>>(), Int.MAX_VALUE)
        .skip((items.size - 1).toLong())
        .doOnNext(ValueUpdater(this))
        .share()

    /**
     * Offsets are read from the snapshot before ValueUpdater refreshes it, and share() lets every
     * observer use one merged subscription.
     */
    override fun observe(): Observable<List<EvdeNoState>> {
        return sharedValues.map { _ -> values.flatten() }.hide()
    }

    /**
     * Only as current as the last change that reached ValueUpdater through a subscriber of
     * sharedValues.
     */
    override val value: List<EvdeNoState>
        get() = values.flatten()
}
