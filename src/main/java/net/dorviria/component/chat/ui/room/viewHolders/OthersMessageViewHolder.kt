/*
 * Holds the views of a message row from another participant, inflated from the "other" layout
 * without attaching it to the parent. Besides the presenter and image loader, it keeps a profile
 * icon binder and an action logger for the code that binds the row. Views are resolved once, on
 * first access, by invoking a supplier with this holder and a number and casting the result, so a
 * layout mismatch shows up as ClassCastException at that point.
 */
package net.dorviria.component.chat.ui.room.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.cardimage.inflateView
import app.image4.EightImageLoader
import app.presentation.ProfileIconBinder
import app.ui.aldanor.ActionAldaNor
import app.ui.aldanor.NameViewFinder
import app.ui.aldanor.AldaNor
import app.chat.room.StampImageBinder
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

class OthersMessageViewHolder(
    parent: ViewGroup,
    internal val eightImageLoader: EightImageLoader,
    internal val userIconImageBinder: ProfileIconBinder,
    internal val actions: ChatRoomPresenter,
    internal val actionLogger: ActionLogger
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_other, false)) {

    /**
     * nameView and codeView are public for code outside the holder. nameView's type comes from
     * its delegate, while codeView is pinned to TextView.
     */
    val nameView by lazy(NameViewFinder(this, 8))
    val codeView: TextView by lazy { ViewSupplier(this, 11)() as TextView }

    private val timeView by lazy(ActionAldaNor(this, 9))

    internal val scoutPersonIcon: ImageView by lazy { AldaNorFunction(this, 8)() as ImageView }
    internal val messageTime: TextView by lazy { LazyActionLookup(this, 9)() as TextView }
    internal val personIcon: ImageView by lazy { SendMailActionProvider(this, 10)() as ImageView }
    internal val thumbsUpLayout: View by lazy { ViewFinderSupplier(this, 11)() as View }

    internal val stampImage: ImageView by lazy { AldaNor3(this, 10)() as ImageView }

    /**
     * Like loadingView below, this is cast only to View, so any widget type in the layout passes
     * the cast.
     */
    internal val loadedView: View by lazy { AldaNor4(this, 11)() as View }

    internal val loadingView: View by lazy { AldaNor5(this, 8)() as View }

    /**
     * Cast to StampImageBinder, the same type that MyMessageViewHolder exposes as stampBinder.
     */
    internal val stampLayout: StampImageBinder by lazy { AldaNor(this, 10)() as StampImageBinder }

    /**
     * Resolved directly by the read_person_area id rather than through a supplier, though still
     * only on first access.
     */
    internal val readPersonArea: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.read_person_area) }
}
