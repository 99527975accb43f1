/*
 * Plain holder for the paging footer row of the room list adapter.
 */
package net.dorviria.component.chat.ui.rooms

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class LoadingViewHolder(v: View) : RecyclerView.ViewHolder(v)
