/*
 * Holds the views of another participant's message whose content type has no dedicated row,
 * inflated without attaching it to the parent. Most views come from lazily invoked suppliers built
 * with this holder and a number, and each is cast to its widget type on first access.
 */
package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.inflateView
import app.image4.EightImageLoader
import app.ui.aldanor.AvatarViewFinder
import app.ui.aldanor.LazyContainerViewFinder
import app.ui.aldanor.LazyLayoutViewFinder
import app.ui.aldanor.LazyViewFinder
import app.ui.aldanor.AldaNor0
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter

/**
 * Counterpart of MyUnknownContentTypeViewHolder for others' messages, with its own layout.
 */
class OtherUnknownContentTypeViewHolder(
    parent: ViewGroup,
    internal val actions: ChatRoomPresenter,
    internal val eightImageLoader: EightImageLoader
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_other_unknown_content_type, false)) {

    internal val companyName: TextView by lazy { LazyViewFinder(this, 9)() as TextView }
    internal val personIcon: ImageView by lazy { LazyLayoutViewFinder(this, 10)() as ImageView }

    internal val scoutPersonIcon: ImageView by lazy { LazyContainerViewFinder(this, 9)() as ImageView }

    /**
     * Here lazy receives the supplier object itself as its initializer, so the property takes
     * whatever type that object returns, and no cast is applied.
     */
    private val avatarView by lazy(AvatarViewFinder(this, 10))

    internal val readPersonArea: LinearLayout by lazy { AldaNor0(this, 10)() as LinearLayout }

    /**
     * Looked up directly by id in the inflated item view rather than through a supplier, though
     * still only on first access.
     */
    internal val timeView: TextView by lazy { itemView.findViewById<TextView>(R.id.date) }
}
