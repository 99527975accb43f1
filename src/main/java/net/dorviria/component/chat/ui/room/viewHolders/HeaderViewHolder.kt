/*
 * Holds the views of a header row in the chat room list, inflated from its own layout without
 * attaching it to the parent. Each of the five child views comes from invoking a supplier object
 * built with this holder and a number, with the result cast to the declared widget type. The
 * presenter and image loader are only stored here, for the code that binds the row.
 */
package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.inflateView
import app.image4.EightImageLoader
import app.ui.aldanor.AldaNor2
import app.aldanor.ProfileAldaNorFunction
import app.aldanor.ViewFinderButtonSupplier
import app.aldanor.ViewFinderEmptySupplier
import app.aldanor.ViewFinderProgressSupplier
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import text.format.SpaceJoiner

class HeaderViewHolder(
    parent: ViewGroup,
    internal val actions: ChatRoomPresenter,
    internal val eightImageLoader: EightImageLoader
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_header, false)) {

    // Child views are looked up lazily on first access
    internal val profileIcon: ImageView by lazy { ViewFinderProgressSupplier(this, 8)() as ImageView }
    internal val subtitleView: TextView by lazy { ViewFinderEmptySupplier(this, 7)() as TextView }
    internal val avatarView: TextView by lazy { ViewFinderButtonSupplier(this, 9)() as TextView }
    internal val badgeView: TextView by lazy { AldaNor2(this, 9)() as TextView }
    internal val jobDescription: TextView by lazy { ProfileAldaNorFunction(this, 8)() as TextView }

    /**
     * Built eagerly at construction from the parent's context, unlike the lazily resolved views
     * above.
     */
    internal val headerDecoration = SpaceJoiner(parent.context)

    /**
     * Starts as null and is never written inside this class, so any value comes from the code that
     * binds the header.
     */
    var lastHeaderText: String? = null
}
