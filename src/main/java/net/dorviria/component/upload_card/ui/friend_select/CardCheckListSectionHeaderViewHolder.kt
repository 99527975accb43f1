/*
 * Holds the inflated section header row of the card check list, and finds its title TextView on
 * first access.
 */
package net.dorviria.component.upload_card.ui.friend_select

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import viewutils.inflateView

class CardCheckListSectionHeaderViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflateView(parent, R.layout.card_check_list_section_header, false)) {
    val titleView by lazy { itemView.findViewById<TextView>(R.id.titleView) }
}
