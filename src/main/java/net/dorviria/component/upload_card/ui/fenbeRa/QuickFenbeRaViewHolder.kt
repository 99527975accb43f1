/*
 * Holds the views of one quick scanned card row and exposes them through UserListItemHolder3. Each
 * view is looked up by id in the view passed to the constructor on first access, then cached by
 * lazy. The interface properties simply return these cached views, and the list adapter reads them
 * to bind items and attach listeners.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chauthai.swipereveallayout.SwipeRevealLayout
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView

/**
 * Property names do not follow their ids. The interface properties below pick views by id; for
 * example, statusView returns R.id.status and subtitleView returns R.id.subtitle.
 */
internal class QuickFenbeRaViewHolder(itemView: View
) : FenbeRaListViewHolder(itemView)
    , app.ui.aldanor.UserListItemHolder3
{
    // Each lookup runs once, when the property is first read, and searches the constructor's view.
    val rootView: View by lazy { itemView.findViewById<View>(R.id.card_item) }
    val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }
    val labelView: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name) }
    val departmentView: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
    val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    val cardView: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
    val avatarView: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.user_icon) }
    val detailView: TextView by lazy { itemView.findViewById<TextView>(R.id.status) }
    val subtitleTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.subtitle) }
    val swipeLayout: SwipeRevealLayout by lazy { itemView.findViewById<SwipeRevealLayout>(R.id.swipe_layout) }
    // Adapter binds this delete_button to the item's delete action.
    val moreButton: ImageButton by lazy { itemView.findViewById<ImageButton>(R.id.delete_button) }
    // Adapter shows or hides this invite_layout per item and binds it to the invite action.
    val cardLayout: ConstraintLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.invite_layout) }

    // The interface's itemView reports the card_item view found inside the constructor's view, not
    // the constructor's view itself.
    override val itemView: View
        get() = rootView

    override val userIconView: CircleImageView
        get() = avatarView

    override val department: TextView
        get() = departmentView

    override val title: TextView
        get() = titleView

    override val subtitleView: TextView
        get() = subtitleTextView

    override val nameView: TextView
        get() = nameTextView

    override val statusView: TextView
        get() = detailView

    override val companyNameView: TextView
        get() = labelView

    override val cardImageView: DorviRiaView
        get() = cardView

}
