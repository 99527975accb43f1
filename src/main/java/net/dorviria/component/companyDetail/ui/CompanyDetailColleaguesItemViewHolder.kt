/*
 * Holds one colleague row inflated from list_item_user_16dp and exposes its views under the
 * UserListItemHolder3 property names. Each view is found the first time it is read, through an
 * initializer built with this holder and a number, and then cast to the type the interface
 * expects. Views that are never read are never searched for.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import app.ui.aldanor.AvatarViewFinder
import app.ui.aldanor.LazyContainerViewFinder
import app.ui.aldanor.LazyLayoutViewFinder
import app.ui.aldanor.LazyViewFinder
import app.ui.aldanor.ResourceSupplier
import app.ui.aldanor.StatusAldaNor
import app.ui.aldanor.SubtitleAldaNor
import app.ui.aldanor.TextViewFinder
import app.ui.aldanor.UserListItemHolder3
import viewutil.inflateView

class CompanyDetailColleaguesItemViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflateView(R.layout.list_item_user_16dp, false)),
    UserListItemHolder3 {

    /**
     * The private names do not match the overrides they back (subtitleLazy backs nameView,
     * badgeLazy backs subtitleView), so change the initializer, not the override name, to retarget
     * a view.
     */
    private val subtitleLazy = lazy(ResourceSupplier(this, 5))
    override val nameView get() = subtitleLazy.value as TextView

    private val nameLazy = lazy(TextViewFinder(this, 3))
    override val companyNameView get() = nameLazy.value as TextView

    private val departmentLazy = lazy(LazyViewFinder(this, 3))
    override val department get() = departmentLazy.value as TextView

    private val titleLazy = lazy(LazyLayoutViewFinder(this, 4))
    override val title get() = titleLazy.value as TextView

    private val cardLazy = lazy(LazyContainerViewFinder(this, 3))
    override val cardImageView get() = cardLazy.value as DorviRiaView

    private val avatarLazy = lazy(AvatarViewFinder(this, 3))
    override val userIconView get() = avatarLazy.value as CircleImageView

    private val statusLazy = lazy(StatusAldaNor(this, 3))
    override val statusView get() = statusLazy.value as TextView

    private val badgeLazy = lazy(SubtitleAldaNor(this, 3))
    override val subtitleView get() = badgeLazy.value as TextView

    /**
     * Same object as itemView; both read RecyclerView.ViewHolder's itemView field.
     */
    val rootView: View get() = itemView

    override val itemView: View get() = super.itemView
}
