package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.dorviria.R

/**
 * Holder for the settings row at position 0. Its views are looked up lazily, once per holder, when
 * SettingSectionBinder binds them.
 */
internal class SettingSectionViewHolder(
        itemView: View
        ) : FenbeRaListViewHolder(itemView) {
    val labelView = lazy { itemView.findViewById<TextView>(R.id.labelTextView) }
    val valueView = lazy { itemView.findViewById<TextView>(R.id.valueTextView) }
    val actionView = lazy { itemView.findViewById<TextView>(R.id.actionTextView) }
    val iconView = lazy { itemView.findViewById<ImageView>(R.id.iconImageView) }
}
