package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.item.CompanyItemView
import company.item.CompanyItemViewHolder

/**
 * Forwards CompanyItemView to a CompanyItemViewHolder built over the same item view, so company
 * rows bind through the shared company item code.
 */
class SearchResultListItemCompanyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CompanyItemView {

    private val delegate: CompanyItemViewHolder = CompanyItemViewHolder(itemView)

    override fun getIconView(): ImageView = delegate.getIconView()
    override fun getTitleView(): TextView = delegate.getTitleView()
    /**
     * Same view that was passed to this holder's constructor.
     */
    override fun getRootView(): View = delegate.itemView
}
