package app.ui.fastadapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import net.dorviria.R

class ItemTouchListener(
    private val viewHolder: RecyclerView.ViewHolder,
    private val item: e8.c_2<*>
) :
    View.OnTouchListener {
    /**
     * Returning false on a missing tag or position lets the touch go on to other handlers.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<b8.g_2<*>> ?: return false
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_ID.toInt()) {
            return false
        }
        val holderItem = viewHolder.itemView.getTag(R.id.fastadapter_item) as? b8.g_2<*> ?: return false
        // The hook receives the event along with position, adapter and item, and its result
        // consumes the touch.
        return (item as e8.g_2<b8.g_2<*>>).onTouch(v, event, position, fastAdapter, holderItem)
    }
}
