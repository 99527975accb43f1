/*
 * Holds the views of one followed-company row. The logo, name and root are exposed through
 * CompanyItemView so code written against that interface can fill them, while detailView is read
 * directly.
 */
package net.dorviria.component.following.ui.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import company.item.CompanyItemView

import net.dorviria.R

import viewext.inflate

class FollowingCompanyListItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(
        R.layout.list_item_following_company,
        false
    )),
    CompanyItemView {

    override val rootView: View = itemView

    /**
     * Each view is looked up by id only on first access and then cached, so rebinding a recycled
     * holder does not search the row again.
     */
    override val iconView: ImageView by lazy { itemView.findViewById(R.id.company_logo) }
    override val titleView: TextView by lazy { itemView.findViewById(R.id.name) }
    val detailView: TextView by lazy { itemView.findViewById(R.id.detail) }
}
