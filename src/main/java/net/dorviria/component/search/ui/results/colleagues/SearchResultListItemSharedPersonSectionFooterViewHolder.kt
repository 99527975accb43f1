/*
 * Wraps a footer row's view with no fields, because the adapter binds nothing to footer rows.
 */
package net.dorviria.component.search.ui.results.colleagues

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 1)
internal class SearchResultListItemSharedPersonSectionFooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
