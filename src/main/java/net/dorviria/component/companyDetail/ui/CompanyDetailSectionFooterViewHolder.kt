/*
 * Wraps a section footer row the caller has already inflated; it binds no child views.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View

class CompanyDetailSectionFooterViewHolder(view: View) : CompanyDetailViewHolder(view)
