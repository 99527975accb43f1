package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import net.dorviria.R
import app.aldanor.PostItemViewSupplier
import viewutil.inflateView

class CompanyDetailRelatedPersonHeaderViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflateView(R.layout.company_detail_item_related_person_header, false)) {

    /**
     * No typed titleView accessor exists here, so callers read titleLazy.value directly.
     */
    val titleLazy = lazy(PostItemViewSupplier(this, 3))
}
