/*
 * Wraps a section header row view for RecyclerView and adds nothing else.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SearchResultListItemRecentlyAccessedCardSectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
