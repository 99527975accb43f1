package app.ui.fastadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Sets the view listener that fits the kind of event hook.
fun <Item : b8.g_2<out RecyclerView.ViewHolder>> e8.c_2<Item>.attachToView(
    viewHolder: RecyclerView.ViewHolder,
    view: View
) {
    // Only the first matching type is attached, so a hook of several types gets just the click
    // listener.
    if (this is e8.a_2<*>) {
        view.setOnClickListener(ItemActionClickListener(0, viewHolder, this))
    } else if (this is e8.d<*>) {
        view.setOnLongClickListener(ItemLongClickListener(viewHolder, this))
    } else if (this is e8.g_2<*>) {
        view.setOnTouchListener(ItemTouchListener(viewHolder, this))
    } else if (this is e8.b<*>) {
        this.attachEvent(view, viewHolder)
    }
}

/**
 * On each hook, onBind is called before onBindMany, in list order.
 */
fun List<e8.c_2<*>>.bindAll(viewHolder: RecyclerView.ViewHolder) {
    for (hook in this) {
        hook.onBind(viewHolder)
        hook.onBindMany(viewHolder)
    }
}
