/*
 * Plain holder for the empty recently-accessed row, which binds no data.
 */
package net.dorviria.component.search.ui.initial

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RecentlyAccessedCardEmptyViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view)
