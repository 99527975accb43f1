/*
 * Joins the item lists of five stores into one list and re-emits each store's changes against that
 * joined list. ListSizeAccumulator shifts a store's change by the sizes cached in latestValues for
 * the stores before it. For example, if those stores hold 2 and 3 items, the change is offset by
 * 5. ValuesRefresher then copies every store's current value into latestValues, so offsets use the
 * sizes from before the change. observe() and value both flatten latestValues in itemStores order.
 */
package app.cards

import app.persondetail.EvdeNoState
import app.persondetail.ItemListFlow
import app.persondetail.SharedEvdeNoItemsStore
import observable.store.ObservableStore
import observable.store.mapValues
import person.detail.memo.LimitedShareItemsStore
import person.detail.memo.PersonDetailProfileStore
import tagitems.PersonTagListStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

class CombinedPersonDetailStore(
    basicInfoItemsStore: CollectedCardsStore,
    connectedColleaguesItemStore: PersonDetailProfileStore,
    tagItemsStore: PersonTagListStore,
    sharedEvdeNoItemsStore: SharedEvdeNoItemsStore,
    sharedFriendCytaTiaDateItemStore: SharedFriendCytaTiaDateItemStore
) : ItemListFlow {

    /**
     * This order sets both the order of items in the flattened list and each store's index in
     * latestValues.
     */
    val itemStores: List<ObservableStore<EvdeNoState>> = listOf(
        basicInfoItemsStore,
        sharedFriendCytaTiaDateItemStore,
        sharedEvdeNoItemsStore,
        LimitedShareItemsStore(connectedColleaguesItemStore, 0).mapValues(ItemMapper(0)),
        LimitedShareItemsStore(tagItemsStore.mapValues(ItemSelector(0)), 36).mapValues(ItemEmptyPredicate(0))
    )

    /**
     * Holds one empty list per store at the start, so ValuesRefresher can assign by index.
     */
    val latestValues = ArrayList<List<EvdeNoState>>(itemStores.size).apply {
        repeat(itemStores.size) {
            add(emptyList())
        }
    }

    // Merges the changes of all stores, skipping the first event of all but one store
    val combinedSource: Observable<*> = Observable.fromIterable(itemStores.mapIndexed { index, itemsStore ->
            itemsStore.events()
                .map(ListSizeAccumulator(this, index))
        })
            .flatMap(Functions.identity(), Int.MAX_VALUE)
            .skip((itemStores.size - 1).toLong()).doOnNext(ValuesRefresher(this)).share()

    override fun observe(): Observable<List<EvdeNoState>> =
        combinedSource.map { latestValues.flatten() }.hide()

    override val value get() = latestValues.flatten()
}
