/*
 * Wraps a caller-supplied view as is, declaring no fields or behaviour.
 */
package net.dorviria.component.chat.ui.room.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UnknownMessageKindViewHolder(view: View) : RecyclerView.ViewHolder(view)
