package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import net.dorviria.R

/**
 * Holder for the settings row at position 0. Its four section containers (ConstraintLayouts) are looked
 * up lazily, once per holder, when SettingSectionBinder binds them.
 */
internal class SettingSectionViewHolder(
        itemView: View
        ) : FenbeRaListViewHolder(itemView) {
    val labelView = lazy { itemView.findViewById<ConstraintLayout>(R.id.labelTextView) }
    val valueView = lazy { itemView.findViewById<ConstraintLayout>(R.id.valueTextView) }
    val actionView = lazy { itemView.findViewById<ConstraintLayout>(R.id.actionTextView) }
    val iconView = lazy { itemView.findViewById<ConstraintLayout>(R.id.iconImageView) }
}
