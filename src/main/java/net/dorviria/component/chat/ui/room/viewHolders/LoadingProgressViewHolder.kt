/*
 * Wraps a caller-supplied view as is, adding no fields or behaviour.
 */
package net.dorviria.component.chat.ui.room.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
