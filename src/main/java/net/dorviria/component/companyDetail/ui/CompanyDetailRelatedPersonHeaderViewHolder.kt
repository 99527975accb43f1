/*
 * Header row of the related person section, inflated from
 * company_detail_item_related_person_header without attaching it.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import net.dorviria.R
import app.aldanor.PostItemViewSupplier
import viewutil.inflateView

class CompanyDetailRelatedPersonHeaderViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflateView(R.layout.company_detail_item_related_person_header, false)) {

    val titleLazy = lazy(PostItemViewSupplier(this, 3))

    /**
     * Casts on each read the view that the PostItemViewSupplier initializer found once.
     */
    val titleView get() = titleLazy.value as TextView
}
