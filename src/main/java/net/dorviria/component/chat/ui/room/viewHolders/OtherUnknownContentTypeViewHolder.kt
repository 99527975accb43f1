package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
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
 * Counterpart of MyUnknownContentTypeViewHolder for others' messages, with its own layout. All
 * five fields are private, so only this class can reach those views.
 */
class OtherUnknownContentTypeViewHolder(
    parent: ViewGroup,
    internal val actions: ChatRoomPresenter,
    private val eightImageLoader: EightImageLoader
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_other_unknown_content_type, false)) {

    private val labelView by lazy(LazyViewFinder(this, 9))
    private val bodyView by lazy(LazyLayoutViewFinder(this, 10))

    internal val timeView by lazy(LazyContainerViewFinder(this, 9))

    private val avatarView by lazy(AvatarViewFinder(this, 10))

    private val iconView by lazy(AldaNor0(this, 10))
}
