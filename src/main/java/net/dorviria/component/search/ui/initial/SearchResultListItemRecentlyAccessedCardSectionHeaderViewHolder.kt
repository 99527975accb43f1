/*
 * Plain RecyclerView holder for the recently accessed cards section header row.
 */
package net.dorviria.component.search.ui.initial

import android.view.View
import androidx.recyclerview.widget.RecyclerView

public class SearchResultListItemRecentlyAccessedCardSectionHeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
