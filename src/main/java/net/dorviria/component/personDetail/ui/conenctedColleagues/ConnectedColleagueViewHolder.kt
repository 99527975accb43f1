/*
 * Adapts a RecyclerView row to the UserListItemHolder3 interface, so a shared user-list binder can
 * fill it. Each view property is forwarded to a LazyUserListItemViews built over the same row
 * view.
 */
package net.dorviria.component.personDetail.ui.conenctedColleagues

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.aldanor.LazyUserListItemViews
import app.ui.aldanor.UserListItemHolder3
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.common.ui.views.DorviRiaView

class ConnectedColleagueViewHolder(view: View) : RecyclerView.ViewHolder(view), UserListItemHolder3 {
    /**
     * Every override below reads through this object on each access instead of keeping its own
     * reference, so the holder and the views object always expose the same view instances.
     */
    val views = LazyUserListItemViews(view)

    override val cardImageView: DorviRiaView get() = views.cardImageView

    override val companyNameView: TextView get() = views.companyNameView

    override val itemView: View get() = views.itemView

    override val userIconView: CircleImageView get() = views.userIconView

    override val department: TextView get() = views.department

    override val title: TextView get() = views.title

    override val subtitleView: TextView get() = views.subtitleView

    override val nameView: TextView get() = views.nameView

    override val statusView: TextView get() = views.statusView
}
