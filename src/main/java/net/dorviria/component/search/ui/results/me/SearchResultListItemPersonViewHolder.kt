/*
 * Wraps a person row's view and delegates the user item view accessors to LazyUserListItemViews
 * built on that same view.
 */
package net.dorviria.component.search.ui.results.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.aldanor.LazyUserListItemViews
import app.ui.aldanor.UserListItemHolder3

class SearchResultListItemPersonViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView), UserListItemHolder3 by LazyUserListItemViews(itemView)
