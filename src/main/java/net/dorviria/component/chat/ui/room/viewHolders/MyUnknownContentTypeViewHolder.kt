/*
 * Holds the views of the user's own message whose content type has no dedicated row, inflated from
 * its layout without attaching it to the parent. It exposes only a time label and the
 * readPersonArea container, both resolved lazily through suppliers and cast on first access.
 */
package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.inflateView
import app.image4.EightImageLoader
import app.ui.aldanor.CardImageAldaNor
import app.ui.aldanor.UserIconAldaNor
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter

class MyUnknownContentTypeViewHolder(
    parent: ViewGroup,
    internal val actions: ChatRoomPresenter,
    internal val eightImageLoader: EightImageLoader
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_me_unknown_content_type, false)) {

    internal val timeView: TextView by lazy { CardImageAldaNor(this, 9)() as TextView }
    internal val readPersonArea: LinearLayout by lazy { UserIconAldaNor(this, 11)() as LinearLayout }
}
