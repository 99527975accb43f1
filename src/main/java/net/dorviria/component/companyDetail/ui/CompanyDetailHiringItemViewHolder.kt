/*
 * Hiring row inflated from company_detail_item_hiring, with its image and title views.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import net.dorviria.R
import viewutil.inflateView

class CompanyDetailHiringItemViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflateView(R.layout.company_detail_item_hiring, false)) {
    /**
     * Unlike the lazy holders, these views are looked up as soon as the holder is built.
     */
    val imageView: RoundedImageView = itemView.findViewById(R.id.hiring_item_image)
    val titleView: TextView = itemView.findViewById(R.id.hiring_item_title)
}
