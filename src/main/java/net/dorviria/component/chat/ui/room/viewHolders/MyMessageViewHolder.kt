/*
 * Holds the views of a message row sent by the current user, inflated from the "me" layout without
 * attaching it to the parent. Each child is resolved once, on first access, by invoking a supplier
 * built with this holder and a number and casting the result. A type mismatch in the layout
 * therefore throws ClassCastException at that first access, not at construction.
 */
package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.inflateView
import app.image4.EightImageLoader
import app.ui.aldanor.ProfileAldaNor
import app.ui.aldanor.ContentAldaNor
import app.ui.aldanor.DepartmentAldaNor
import app.ui.aldanor.TitleAldaNor
import app.chat.room.StampImageBinder
import android.widget.ImageView
import android.widget.LinearLayout
import app.aldanor.LazyAldaNor
import app.aldanor.LazyAldaNorWithDialog
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter

class MyMessageViewHolder(
    parent: ViewGroup,
    internal val actions: ChatRoomPresenter,
    internal val eightImageLoader: EightImageLoader
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_me, false)) {

    val nameView: TextView by lazy { LazyAldaNor(this, 8)() as TextView }
    val messageText: TextView by lazy { LazyAldaNorWithDialog(this, 9)() as TextView }
    internal val readPersonArea: LinearLayout by lazy { ProfileAldaNor(this, 10)() as LinearLayout }
    internal val statusView: ImageView by lazy { ContentAldaNor(this, 10)() as ImageView }
    internal val sampleView: ImageView by lazy { DepartmentAldaNor(this, 10)() as ImageView }
    /**
     * The supplier's result is cast straight to StampImageBinder, so the matching layout element
     * must be of that type.
     */
    internal val stampBinder: StampImageBinder by lazy { TitleAldaNor(this, 9)() as StampImageBinder }
}
