/*
 * Wraps an empty-timeline placeholder row that the caller has already inflated; it binds nothing.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View

class CompanyDetailTimelineEmptyViewHolder(view: View) : CompanyDetailViewHolder(view)
