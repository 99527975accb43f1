/*
 * A row holder inflated from its own layout without attaching it to the parent. It implements
 * CompanyItemView so the shared binder can fill the root, icon and title. It adds a subtitle view
 * that the adapter sets, and each view is looked up lazily on first access.
 */
package net.dorviria.component.companyDetail.ui.updateNotices

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import app.ui.aldanor.AvatarViewFinder
import app.ui.aldanor.AldaNor0
import app.ui.aldanor.AldaNor1
import company.item.CompanyItemView
import net.dorviria.R

class UpdatedCompanyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(parent, R.layout.company_list_updated_company_item, false)
), CompanyItemView {

    override val rootView: View = itemView

    override val iconView: ImageView by lazy(AvatarViewFinder(this, 5))

    override val titleView: TextView by lazy { AldaNor0(this, 5)() as TextView }

    val subtitleView: TextView by lazy { AldaNor1(this, 6)() as TextView }
}
