package net.dorviria.component.personDetail.ui.conenctedColleagues

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.aldanor.LazyUserListItemViews
import app.ui.aldanor.UserListItemHolder3
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.common.ui.views.DorviRiaView

/**
 * Row holder for one colleague. Each getter hands back the matching view from `views`, so binders
 * written against UserListItemHolder3 can fill this row.
 */
class ConnectedColleagueViewHolder(view: View) : RecyclerView.ViewHolder(view), UserListItemHolder3 {
    val views = LazyUserListItemViews(view)

    override fun getCardImageView(): DorviRiaView {
        return views.cardImageView
    }

    override fun getCompanyNameView(): TextView {
        return views.companyNameView
    }

    override fun getItemView(): View {
        return views.itemView
    }

    override fun getUserIconView(): CircleImageView {
        return views.userIconView
    }

    override fun getDepartment(): TextView {
        return views.department
    }

    override fun getTitle(): TextView {
        return views.title
    }

    override fun getSubtitleView(): TextView {
        return views.subtitleView
    }

    override fun getNameView(): TextView {
        return views.nameView
    }

    override fun getStatusView(): TextView {
        return views.statusView
    }
}
