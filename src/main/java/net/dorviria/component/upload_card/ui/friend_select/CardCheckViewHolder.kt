/*
 * Holds one selectable person row of the card check list, inflated from the selectable item
 * layout. Each child view is found lazily on first access and then cached, so the lookup runs once
 * per holder. The holder also carries the image loader that the adapter uses to fetch the card
 * thumbnail.
 */
package net.dorviria.component.upload_card.ui.friend_select

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image4.EightImageLoader
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import viewutils.inflateView

class CardCheckViewHolder(
    parent: ViewGroup,
    val eightImageLoader: EightImageLoader
) : RecyclerView.ViewHolder(inflateView(parent, R.layout.person_list_selectable_item, false)) {
    val checkIcon by lazy { itemView.findViewById<ImageView>(R.id.checkIcon) }
    val personName by lazy { itemView.findViewById<TextView>(R.id.personName) }
    val companyName by lazy { itemView.findViewById<TextView>(R.id.companyName) }
    val department by lazy { itemView.findViewById<TextView>(R.id.department) }
    val title by lazy { itemView.findViewById<TextView>(R.id.title) }
    val cardView by lazy { itemView.findViewById<DorviRiaView>(R.id.cardView) }
}
