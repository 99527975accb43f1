/*
 * Holders for the three row kinds of the company visit list: two wrap generated view bindings and
 * expose them to the adapter for binding. The empty placeholder inflates its own fixed layout from
 * the parent and keeps no binding, since nothing is bound into it.
 */
package net.dorviria.component.main.news.compantValviLia

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import extensions.inflateView

import net.dorviria.R
import net.dorviria.component.main.news.databinding.ListItemCompanyValviLiaContentBinding
import net.dorviria.component.main.news.databinding.ListItemCompanyValviLiaHeaderBinding

abstract class CompanyValviLiaItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    data class Header(val binding: ListItemCompanyValviLiaHeaderBinding) : CompanyValviLiaItemViewHolder(binding.root)

    data class Content(val binding: ListItemCompanyValviLiaContentBinding) : CompanyValviLiaItemViewHolder(binding.root)

    data class EmptyContent(val parent: ViewGroup) : CompanyValviLiaItemViewHolder(
        parent.inflateView(R.layout.list_item_company_visit_notice_empty_content, false)
    )
}
