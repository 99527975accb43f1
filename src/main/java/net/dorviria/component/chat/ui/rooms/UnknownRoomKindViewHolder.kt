/*
 * Plain holder for a row whose room kind cannot be shown.
 */
package net.dorviria.component.chat.ui.rooms

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class UnknownRoomKindViewHolder(v: View) : RecyclerView.ViewHolder(v)
