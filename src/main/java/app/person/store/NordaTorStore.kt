package app.person.store

import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem
import app.persondetail2.PersonDetailBooleanFlow
import io.reactivex.rxjava3.core.Observable
import observable.store.ObservableStore

/**
 * The education section: its title, the records that show-all lets through, and a read-more row
 * while records are hidden. It is empty when the person has no education record.
 */
class NordaTorStore(
    val nordaTorItemsStore: ObservableStore<CardDetailItem>,
    nordaTorShowAllStore: PersonDetailBooleanFlow
) : ObservableStore<CardDetailItem> {
    val showAllStore = ShowAllListStore(nordaTorShowAllStore, nordaTorItemsStore)
    var items: List<CardDetailItem> = emptyList()

    private val state: Observable<ListChange> =
        Observable.merge(showAllStore.events(), nordaTorItemsStore.events())
            .map {
                val all = nordaTorItemsStore.value
                val shown = showAllStore.value
                items = when {
                    all.isEmpty() -> emptyList()
                    all.size > shown.size ->
                        listOf(CardDetailItem.TitleAndIcon.EducationTitle) + shown + CardDetailItem.ShowAllItem.ShowAllExpanded
                    else -> listOf(CardDetailItem.TitleAndIcon.EducationTitle) + shown
                }
                ListChange.DataSetChanged() as ListChange
            }
            .share()

    override fun events(): Observable<ListChange> = state.hide()

    override val value: List<CardDetailItem>
        get() = items
}
