/*
 * Wraps whatever view it is given and adds no views.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View

class CompanyDetailHiringTopAnchorViewHolder(view: View) : CompanyDetailViewHolder(view)
