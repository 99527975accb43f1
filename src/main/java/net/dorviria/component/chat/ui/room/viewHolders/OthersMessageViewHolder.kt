package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.cardimage.inflateView
import app.image4.EightImageLoader
import app.presentation.ProfileIconBinder
import app.ui.aldanor.ActionAldaNor
import app.ui.aldanor.NameViewFinder
import app.ui.aldanor.AldaNor
import app.ui.aldanor.AldaNor3
import app.ui.aldanor.AldaNor4
import app.ui.aldanor.AldaNor5
import app.ui.aldanor.ViewSupplier
import app.aldanor.LazyActionLookup
import app.aldanor.SendMailActionProvider
import app.person.data.ViewFinderSupplier
import person.detail.memo.AldaNorFunction
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import rd.LazyFactory

/**
 * Besides the shared loader and presenter, this holder takes ProfileIconBinder and ActionLogger.
 * Its parameter order differs from the other holders, so positional callers must match it exactly.
 */
class OthersMessageViewHolder(
    parent: ViewGroup,
    private val eightImageLoader: EightImageLoader,
    private val userIconImageBinder: ProfileIconBinder,
    private val actions: ChatRoomPresenter,
    private val actionLogger: ActionLogger
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_other, false)) {

    /**
     * nameView and messageText are public for code outside the holder. nameView's type comes from
     * its delegate, while messageText is pinned to TextView.
     */
    val nameView by LazyFactory.create(NameViewFinder(this, 8))
    val messageText: TextView by LazyFactory.create(ViewSupplier(this, 11))

    private val timeView by LazyFactory.create(ActionAldaNor(this, 9))

    private val avatarView by LazyFactory.create(AldaNorFunction(this, 8))
    private val statusView by LazyFactory.create(LazyActionLookup(this, 9))
    private val badgeView by LazyFactory.create(SendMailActionProvider(this, 10))
    private val iconView by LazyFactory.create(ViewFinderSupplier(this, 11))

    private val reactionView by LazyFactory.create(AldaNor3(this, 10))

    private val footerView by LazyFactory.create(AldaNor4(this, 11))

    private val bodyView by LazyFactory.create(AldaNor5(this, 8))

    private val tagView by LazyFactory.create(AldaNor(this, 10))
}
