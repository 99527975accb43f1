/*
 * Turns each list change event into the matching notify call on a RecyclerView adapter, so
 * subscribing it to an ObservableList's change stream keeps the adapter in step. Range events pass
 * the range start and its element count, so 3..5 becomes start 3, count 3.
 */
package app.observable.list

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer

class AdapterNotifier(
    private val adapter: RecyclerView.Adapter<*>,
) : Consumer<ObservableList.ListChange> {
    override fun accept(change: ObservableList.ListChange) {
        // The when covers every ListChange subtype, so a new subtype has to be mapped here as
        // well.
        when (change) {
            is ObservableList.ListChange.DataSetChanged -> adapter.notifyDataSetChanged()
            is ObservableList.ListChange.ItemChanged -> adapter.notifyItemChanged(change.position)
            is ObservableList.ListChange.ItemInserted -> adapter.notifyItemInserted(change.position)
            is ObservableList.ListChange.ItemMoved -> adapter.notifyItemMoved(change.from, change.to)
            is ObservableList.ListChange.ItemRangeChanged -> adapter.notifyItemRangeChanged(
                change.range.first,
                change.range.count()
            )
            is ObservableList.ListChange.ItemRangeInserted -> adapter.notifyItemRangeInserted(
                change.range.first,
                change.range.count()
            )
            is ObservableList.ListChange.ItemRangeRemoved -> adapter.notifyItemRangeRemoved(
                change.range.first,
                change.range.count()
            )
            is ObservableList.ListChange.ItemRemoved -> adapter.notifyItemRemoved(change.position)
        }
    }
}
