/*
 * Header row of the colleagues section, inflated from company_detail_item_colleages_header without
 * attaching it to the parent.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import net.dorviria.R
import app.ui.aldanor.UserIconAldaNor
import viewutil.inflateView

class CompanyDetailColleaguesHeaderViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflateView(R.layout.company_detail_item_colleages_header, false)) {

    val titleLazy = lazy(UserIconAldaNor(this, 4))
    /**
     * The title view is found once through the UserIconAldaNor initializer and then cast to
     * TextView on each access.
     */
    val titleView get() = titleLazy.value as TextView
}
