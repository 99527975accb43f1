/*
 * Shapes the colleague section of a detail list: a title row, the rows ShowAllListStore currently
 * exposes, and a show-all footer when the source holds more items than are shown. Changes from the
 * source and from the show-all store are merged and shifted by two positions. Where the footer
 * appears or disappears, a change is split so the footer row is reported as changed. Each change
 * is computed against the previous items, which doOnNext then rebuilds, and the resulting lists
 * are flattened into single shared emissions.
 */
package app.person.store

import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem
import app.persondetail.ColleagueItemSource
import app.persondetail2.PersonDetailBooleanFlow
import observable.store.ObservableStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class TaltaTiaItemsState(
    val taltaTiaItemsStore: ColleagueItemSource,
    taltaTiaShowAllStore: PersonDetailBooleanFlow
) : ObservableStore<CardDetailItem> {
    val showAllStore = ShowAllListStore<CardDetailItem>(taltaTiaShowAllStore, taltaTiaItemsStore)
    var items: List<CardDetailItem> = emptyList()

    val state: Observable<ListChange> = Observable.merge(showAllStore.events(), taltaTiaItemsStore.events())
            .map(Function { listChange: ListChange ->
                val showsAllWithFooter = items.contains(CardDetailItem.ShowAllItem.ShowAllCollapsed) &&
                    taltaTiaItemsStore.value.size == showAllStore.value.size
                // Both flags read items before doOnNext replaces it, so they compare the old list
                // with the new sizes.
                val collapsesToFooter = !items.contains(CardDetailItem.ShowAllItem.ShowAllCollapsed) &&
                    taltaTiaItemsStore.value.size > showAllStore.value.size
                when {
                    // An empty old list, as before the first emission, is reported as a full data
                    // set change.
                    items.isEmpty() -> listOf(ListChange.DataSetChanged())
                    // E.g. an insertion shifted to 4..6 becomes an insert of 4 until 6 plus a
                    // change at 6, since the old footer row now holds an item.
                    listChange is ListChange.ItemRangeInserted && showsAllWithFooter -> {
                        val range = (listChange.offsetBy(2) as ListChange.ItemRangeInserted).range
                        // The last position of the inserted range is reported as changed instead of inserted
                        listOf(
                            ListChange.ItemRangeInserted(range.first until range.last),
                            ListChange.ItemChanged(range.last)
                        )
                    }
                    // The old list shows every source item while the new one ends with the show-more
                    // footer, so the last removed row is replaced by the footer.
                    listChange is ListChange.ItemRangeRemoved && collapsesToFooter -> {
                        val range = (listChange.offsetBy(2) as ListChange.ItemRangeRemoved).range
                        listOf(
                            ListChange.ItemRangeRemoved(range.first until range.last),
                            ListChange.ItemChanged(range.first)
                        )
                    }
                    else -> listOf(listChange.offsetBy(2))
                }
            }).doOnNext(Consumer { _: List<ListChange> ->
            items = if (taltaTiaItemsStore.value.isEmpty()) {
                emptyList()
            } else if (taltaTiaItemsStore.value.size > showAllStore.value.size) {
                // E.g. five source items with three shown give five rows: the title, three items
                // and the footer.
                listOf(
                    CardDetailItem.TitleAndIcon.TaltaTiaTitle,
                    *showAllStore.value.toTypedArray(),
                    CardDetailItem.ShowAllItem.ShowAllCollapsed
                )
            } else {
                listOf(CardDetailItem.TitleAndIcon.TaltaTiaTitle, *showAllStore.value.toTypedArray())
            }
        }).concatMap(Function { changes: List<ListChange> -> Observable.fromArray(*changes.toTypedArray()) }).share()

    /**
     * A change equal to the one just before it is dropped before reaching subscribers.
     */
    override fun events(): Observable<ListChange> = state.distinctUntilChanged()

    override val value: List<CardDetailItem>
        get() = items
}
