/*
 * Replays a DiffUtil result through a collecting callback and reduces it to a single ListChange. A
 * count of 1 becomes a single-item event; larger counts become range events.
 */
package app.companylist

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import io.reactivex.rxjava3.functions.Function
import app.companylist.CompanyListSource.CompanyListItem
import app.observable.list.ObservableList.ListChange

/**
 * Turns the diff into one list change: a diff of a single operation gives that operation, any
 * other diff a full data-set change.
 */
object ListChangeMapper : Function<Pair<List<CompanyListItem>, DiffUtil.DiffResult>, ListChange> {
    /**
     * The row list in first is not used here.
     */
    override fun apply(update: Pair<List<CompanyListItem>, DiffUtil.DiffResult>): ListChange {
        // Changes are collected in dispatch order, with positions as DiffUtil reports them against
        // the list as changed so far.
        val changes = ArrayList<ListChange>()
        update.second.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                // For example, 3 rows inserted at 5 give ItemRangeInserted(5 until 8), which
                // covers positions 5 to 7.
                changes.add(if (count == 1) ListChange.ItemInserted(position) else ListChange.ItemRangeInserted(position until position + count))
            }

            override fun onRemoved(position: Int, count: Int) {
                changes.add(if (count == 1) ListChange.ItemRemoved(position) else ListChange.ItemRangeRemoved(position until position + count))
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                changes.add(ListChange.ItemMoved(fromPosition, toPosition))
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                changes.add(if (count == 1) ListChange.ItemChanged(position) else ListChange.ItemRangeChanged(position until position + count))
            }
        })
        // Both zero changes and several changes give DataSetChanged, so even an empty diff redraws
        // everything.
        return changes.singleOrNull() ?: ListChange.DataSetChanged()
    }
}
