/*
 * Forwards touch events on an item view to a TouchEventHook along with the adapter, position and
 * item taken from the view holder.
 */
package app.ui.fastadapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.EventHook
import com.mikepenz.fastadapter.listeners.TouchEventHook
import net.dorviria.R

class ItemTouchListener(
    private val viewHolder: RecyclerView.ViewHolder,
    private val item: EventHook<*>
) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Any missing tag or a position of -1 returns false, so the touch is not consumed;
        // otherwise the hook's return decides.
        val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>> ?: return false
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_ID.toInt()) {
            return false
        }
        val holderItem = viewHolder.itemView.getTag(R.id.fastadapter_item) as? IItem<*> ?: return false
        return (item as TouchEventHook<IItem<*>>).onTouch(v, event, position, fastAdapter, holderItem)
    }
}
