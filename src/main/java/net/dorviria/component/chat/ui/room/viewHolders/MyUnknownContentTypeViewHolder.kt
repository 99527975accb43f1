package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.inflateView
import app.image4.EightImageLoader
import app.ui.aldanor.ViewHolderAldaNorC
import app.ui.aldanor.ViewHolderAldaNorD
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter

/**
 * Row for own messages of an unknown content type. It inflates a separate layout, so it shares no
 * views with MyMessageViewHolder.
 */
class MyUnknownContentTypeViewHolder(
    parent: ViewGroup,
    internal val actions: ChatRoomPresenter,
    private val eightImageLoader: EightImageLoader
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_me_unknown_content_type, false)) {

    private val titleView by lazy(ViewHolderAldaNorC(this, 9))
    private val bodyView by lazy(ViewHolderAldaNorD(this, 11))
}
