/*
 * Header row of the hiring section; its title TextView is found once through ViewFinderSupplier
 * and cast on each read.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import app.person.data.ViewFinderSupplier
import net.dorviria.R
import viewutil.inflateView

class CompanyDetailHiringHeaderViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflateView(R.layout.company_detail_item_hiring_header, false)) {

    val titleLazy = lazy(ViewFinderSupplier(this, 4))
    val titleView get() = titleLazy.value as TextView
}
