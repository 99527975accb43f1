/*
 * Holds the help row's view with no bindings; the adapter attaches its click handler when it
 * creates the holder.
 */
package net.dorviria.component.createPost.ui.selectCompanyTag

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 1)
class SelectCompanyTagHelpViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
