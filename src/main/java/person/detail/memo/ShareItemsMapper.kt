/*
 * Turns each emitted list into a list change, judging by store.items rather than the argument:
 * empty gives DataSetChanged, otherwise a change over every index.
 */
package person.detail.memo

import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem
import io.reactivex.rxjava3.functions.Function

internal class ShareItemsMapper(
    private val store: ProfileShareStateStoreImpl
) : Function<List<CardDetailItem>, ListChange> {
    override fun apply(items: List<CardDetailItem>) = when {
        store.items.isEmpty() -> ListChange.DataSetChanged()
        else -> ListChange.ItemRangeChanged(
            range = store.items.indices
        )
    }

}
