/*
 * Connects FastAdapter event hooks to item views: each hook gets the matching Android listener,
 * and bindAll runs every hook's bind callbacks for a holder.
 */
package app.ui.fastadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.CustomEventHook
import com.mikepenz.fastadapter.listeners.EventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import com.mikepenz.fastadapter.listeners.TouchEventHook

// Sets the view listener that fits the kind of event hook.
fun <Item : IItem<out RecyclerView.ViewHolder>> EventHook<Item>.attachToView(
    viewHolder: RecyclerView.ViewHolder,
    view: View
) {
    // Checks run in this order, so a hook of several types gets only the first match; other hook
    // types get no listener.
    if (this is ClickEventHook<*>) {
        // Kind 0 selects the ClickEventHook branch of ItemActionClickListener.
        view.setOnClickListener(ItemActionClickListener(0, viewHolder, this))
    } else if (this is LongClickEventHook<*>) {
        view.setOnLongClickListener(ItemLongClickListener(viewHolder, this))
    } else if (this is TouchEventHook<*>) {
        view.setOnTouchListener(ItemTouchListener(viewHolder, this))
    } else if (this is CustomEventHook<*>) {
        this.attachEvent(view, viewHolder)
    }
}

/**
 * On each hook, onBind is called before onBindMany, in list order.
 */
fun List<EventHook<*>>.bindAll(viewHolder: RecyclerView.ViewHolder) {
    for (hook in this) {
        // Returned views are discarded here.
        hook.onBind(viewHolder)
        hook.onBindMany(viewHolder)
    }
}
