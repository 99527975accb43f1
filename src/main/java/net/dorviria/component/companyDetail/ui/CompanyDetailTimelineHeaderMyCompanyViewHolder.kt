/*
 * Builds the timeline header row for the viewer's own company from its dedicated layout. It
 * exposes the title, the subtitle and the whole row, each resolved lazily, for binding.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import app.cardimage.inflateView
import net.dorviria.R

class CompanyDetailTimelineHeaderMyCompanyViewHolder(viewGroup: ViewGroup) :
    CompanyDetailViewHolder(inflateView(viewGroup, R.layout.company_detail_item_timeline_header_my_company, false)) {

    val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.item_timeline_title) }

    val subtitleView: TextView by lazy { itemView.findViewById<TextView>(R.id.item_timeline_subtitle) }

    /**
     * Casts the row root itself rather than a child, so the layout root must be a ViewGroup or
     * this cast fails on first read.
     */
    val actionView: ViewGroup by lazy { itemView as ViewGroup }
}
