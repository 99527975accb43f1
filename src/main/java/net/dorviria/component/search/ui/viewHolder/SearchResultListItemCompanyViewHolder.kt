/*
 * Lets callers treat this holder as a CompanyItemView by forwarding the icon, title and root view
 * to a CompanyItemViewHolder built over the same item view.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.item.CompanyItemView
import company.item.CompanyItemViewHolder

class SearchResultListItemCompanyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CompanyItemView {

    /**
     * The properties below are getters, so each read goes back to this one delegate.
     */
    private val delegate: CompanyItemViewHolder = CompanyItemViewHolder(itemView)

    override val iconView: ImageView get() = delegate.iconView
    override val titleView: TextView get() = delegate.titleView
    override val rootView: View get() = delegate.itemView
}
