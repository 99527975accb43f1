/*
 * A bare RecyclerView view holder that keeps its item view and binds nothing.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SearchResultListItemCompanySectionFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
