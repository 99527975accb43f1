package app.person.store

import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem
import app.persondetail.ColleagueItemSource
import app.persondetail2.PersonDetailBooleanFlow
import observable.store.ObservableStore

class TaltaTiaItemsState(
    val taltaTiaItemsStore: ColleagueItemSource,
    taltaTiaShowAllStore: PersonDetailBooleanFlow
) : ObservableStore<CardDetailItem> {
    val showAllStore = ShowAllListStore<CardDetailItem>(taltaTiaShowAllStore, taltaTiaItemsStore)
    var items: List<CardDetailItem> = emptyList()

    val state: vc.l0_2<ListChange> = vc.j_2(
        jc.l_2.r(showAllStore.events(), taltaTiaItemsStore.events())
            .q(mc.h_2 { listChange: ListChange ->
                val showsAllWithFooter = items.contains(CardDetailItem.ShowMoreItem.TaltaTia) &&
                    taltaTiaItemsStore.value.size == showAllStore.value.size
                when {
                    // Before any items are built, positions mean nothing, so the whole data set is
                    // reported changed.
                    items.isEmpty() -> listOf(ListChange.DataSetChanged())
                    // The old list still ends with the show-more footer while every source item is
                    // now shown, so the footer row is about to be replaced.
                    listChange is ListChange.ItemRangeInserted && showsAllWithFooter -> {
                        val range = (listChange.offsetBy(2) as ListChange.ItemRangeInserted).range
                        // The last position of the inserted range is reported as changed instead of inserted
                        listOf(
                            ListChange.ItemRangeInserted(range.first until range.last),
                            ListChange.ItemChanged(range.last)
                        )
                    }
                    else -> listOf(listChange.offsetBy(2))
                }
            }),
        mc.e_2 { _: List<ListChange> ->
            items = if (taltaTiaItemsStore.value.isEmpty()) {
                // With no source items at all, the section header is dropped too.
                emptyList()
            } else if (taltaTiaItemsStore.value.size > showAllStore.value.size) {
                // More source items than shown: header, shown items, then the show-more footer.
                listOf(
                    CardDetailItem.SectionHeader.TaltaTia,
                    *showAllStore.value.toTypedArray(),
                    CardDetailItem.ShowMoreItem.TaltaTia
                )
            } else {
                listOf(CardDetailItem.SectionHeader.TaltaTia, *showAllStore.value.toTypedArray())
            }
        },
        oc.a_2.d_4,
        oc.a_2.c
    ).j(mc.h_2 { changes: List<ListChange> -> jc.l_2.n(*changes.toTypedArray()) }).v()

    override fun events(): jc.l_2<ListChange> = vc.h_2(state)

    override val value: List<CardDetailItem>
        get() = items
}
