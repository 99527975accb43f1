package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.inflateView
import app.image4.EightImageLoader
import app.ui.aldanor.ProfileAldaNor
import app.ui.aldanor.ContentAldaNor
import app.ui.aldanor.ViewHolderAldaNorA
import app.ui.aldanor.ViewHolderAldaNorB
import app.aldanor.LazyAldaNor
import app.aldanor.LazyAldaNorWithDialog
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter

/**
 * Row inflated from the "me" message layout. Each delegate is built at construction, after
 * itemView is set, and supplies its value when the property is read.
 */
class MyMessageViewHolder(
    parent: ViewGroup,
    internal val actions: ChatRoomPresenter,
    internal val eightImageLoader: EightImageLoader
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_me, false)) {

    /**
     * Public with an explicit TextView type, so outside code can set its text directly.
     */
    val nameView: TextView by lazy(LazyAldaNor(this, 8))
    val messageText: TextView by lazy(LazyAldaNorWithDialog(this, 9))
    private val timeView by lazy(ProfileAldaNor(this, 10))
    internal val statusView by lazy(ContentAldaNor(this, 10))
    private val avatarView by lazy(ViewHolderAldaNorA(this, 10))
    private val iconView by lazy(ViewHolderAldaNorB(this, 9))
}
