/*
 * Inflates the plus-button row for the home card area. The adapter attaches a click listener to
 * the lazily found button on each bind.
 */
package net.dorviria.component.main.ui.main.home.card_area

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.ui.extension.ViewHelper

class HomeCardAreaItemPlusButtonViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    ViewHelper.inflate(viewGroup, R.layout.list_item_plus_home_card_area, false)
) {
    val plusButton: Lazy<ImageView> = lazy {
        itemView.findViewById<ImageView>(R.id.plus_button)
    }
}
