/*
 * Forwards long clicks on an item view to a LongClickEventHook, supplying the adapter, position
 * and item read from the view holder.
 */
package app.ui.fastadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.EventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import net.dorviria.R

class ItemLongClickListener internal constructor(
    private val viewHolder: RecyclerView.ViewHolder,
    private val item: EventHook<*>
) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Returns false, leaving the long click unconsumed, when the adapter tag is missing, the
        // position is -1, or the item tag is missing; otherwise the hook's result decides.
        val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>> ?: return false
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_ID.toInt()) {
            return false
        }
        val holderItem = viewHolder.itemView.getTag(R.id.fastadapter_item) as? IItem<*> ?: return false
        return (item as LongClickEventHook<IItem<*>>).onLongClick(v, position, fastAdapter, holderItem)
    }
}
