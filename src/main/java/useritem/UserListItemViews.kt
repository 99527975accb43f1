package useritem

import android.view.View
import app.ui.aldanor.UserListItemHolder3
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.common.ui.views.DorviRiaView

/**
 * The user row's views under the names a view holder gives them; the row binders read them as a
 * UserListItemHolder3, whose root, card and icon views these are.
 */
interface UserListItemViews : UserListItemHolder3 {
    val rootView: View
    val cardView: DorviRiaView
    val iconView: CircleImageView

    override val itemView: View get() = rootView
    override val cardImageView: DorviRiaView get() = cardView
    override val userIconView: CircleImageView get() = iconView
}
