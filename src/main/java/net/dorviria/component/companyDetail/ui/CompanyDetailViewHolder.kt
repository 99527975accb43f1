/*
 * Shared base type for the company-detail row holders; it adds nothing beyond
 * RecyclerView.ViewHolder.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CompanyDetailViewHolder(view: View) : RecyclerView.ViewHolder(view)
