/*
 * RecyclerView holder for a recently accessed card row; UserListItemHolder3's members come by
 * delegation to a LazyUserListItemViews built from the same view.
 */
package net.dorviria.component.search.ui.initial

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.aldanor.LazyUserListItemViews
import app.ui.aldanor.UserListItemHolder3

public class SearchResultListItemRecentlyAccessedCardViewHolder(
    view: View
) : RecyclerView.ViewHolder(view), UserListItemHolder3 by LazyUserListItemViews(view)
