/*
 * Inflates the 16dp user list item layout as a RecyclerView row and exposes its child views
 * through the UserListItemViews interface. Each overriding property reads a lazy delegate, so a
 * child is looked up by its finder only the first time that property is read, and the same view is
 * returned afterwards for the life of the holder. The finders are handed itemView, which
 * RecyclerView.ViewHolder has already set from the inflated layout before these fields are
 * initialized.
 */
package net.dorviria.common.ui.userList

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import app.cardimage.AppUiUtils
import useritem.CardViewFinder
import useritem.CompanyNameViewFinder
import useritem.DepartmentViewFinder
import useritem.IconViewFinder
import useritem.NameViewFinder
import useritem.StatusViewFinder
import useritem.SubtitleViewFinder
import useritem.TitleViewFinder
import useritem.UserListItemViews

class SimpleUserListItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(AppUiUtils.inflateView(viewGroup, R.layout.list_item_user_16dp, false)), UserListItemViews {
    override val rootView: View
        get() = itemView
    override val nameView: TextView
        get() = nameText.value
    override val companyNameView: TextView
        get() = companyNameText.value
    override val department: TextView
        get() = departmentText.value
    override val title: TextView
        get() = titleText.value
    override val cardView: DorviRiaView
        get() = cardImage.value
    override val iconView: CircleImageView
        get() = iconImage.value
    override val subtitleView: TextView
        get() = subtitleText.value
    override val statusView: TextView
        get() = statusText.value
    /**
     * These delegates are declared after the overriding getters, but those getters read them only
     * when called, which happens after construction has finished, so the order causes no null
     * access.
     */
    private val nameText = lazy(NameViewFinder(0, itemView))
    private val companyNameText = lazy(CompanyNameViewFinder(itemView, 0))
    private val departmentText = lazy(DepartmentViewFinder(0, itemView))
    private val titleText = lazy(TitleViewFinder(0, itemView))
    private val cardImage = lazy(CardViewFinder(0, itemView))
    private val iconImage = lazy(IconViewFinder(0, itemView))
    private val subtitleText = lazy(SubtitleViewFinder(0, itemView))
    private val statusText = lazy(StatusViewFinder(0, itemView))
}
