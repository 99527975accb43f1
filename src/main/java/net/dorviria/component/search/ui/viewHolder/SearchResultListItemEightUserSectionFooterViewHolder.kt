/*
 * Wraps a footer row view for RecyclerView and adds no fields or behavior.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SearchResultListItemEightUserSectionFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
