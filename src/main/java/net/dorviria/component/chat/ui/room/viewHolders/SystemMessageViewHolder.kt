/*
 * Holds a system message row that exposes only a text view. Unlike the other inflating holders, it
 * takes nothing but the parent, with no presenter or image loader.
 */
package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.inflateView
import app.ui.viewsupplier.ActionInvoker
import net.dorviria.R

class SystemMessageViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_system_message, false)) {

    val systemTextView: TextView by lazy { ActionInvoker(this, 8)() as TextView }
}
