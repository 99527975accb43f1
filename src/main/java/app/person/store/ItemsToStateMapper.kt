/*
 * Builds a list change from holder.items and ignores its argument, so the holder must be updated
 * first; empty gives DataSetChanged, three items give ItemRangeChanged(0..2).
 */
package app.person.store

import app.observable.list.ObservableList
import app.persondetail.CardDetailItem
import io.reactivex.rxjava3.functions.Function

class ItemsToStateMapper(
    val holder: PersonCardsStore,
) : Function<List<CardDetailItem>, ObservableList.ListChange> {
    override fun apply(t: List<CardDetailItem>): ObservableList.ListChange {
        return if (holder.items.isEmpty()) {
            ObservableList.ListChange.DataSetChanged()
        } else {
            ObservableList.ListChange.ItemRangeChanged(holder.items.indices)
        }
    }
}
