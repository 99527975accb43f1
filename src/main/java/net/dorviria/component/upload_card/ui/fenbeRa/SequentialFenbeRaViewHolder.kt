/*
 * Holds the child views of one scanned-card row. Each view is found by id on its first `.value`
 * access and then cached for the holder's lifetime, so repeated binds from the adapter don't
 * repeat `findViewById`. An id missing from the inflated layout would yield null, with no check
 * here.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chauthai.swipereveallayout.SwipeRevealLayout
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView

internal class SequentialFenbeRaViewHolder(
        itemView: View
) : FenbeRaListViewHolder(itemView) {
    val contentView = lazy { itemView.findViewById<View>(R.id.constraintView) }
    val menuButton = lazy { itemView.findViewById<ImageButton>(R.id.menuButton) }
    val dateText = lazy { itemView.findViewById<TextView>(R.id.dateTextView) }
    val frontImage = lazy { itemView.findViewById<DorviRiaView>(R.id.cardImageViewFront) }
    val backImage = lazy { itemView.findViewById<DorviRiaView>(R.id.cardImageViewBack) }
    val cardLayout = lazy { itemView.findViewById<ConstraintLayout>(R.id.cardLayout) }
    val statusText = lazy { itemView.findViewById<TextView>(R.id.statusText) }
    val swipeLayout = lazy { itemView.findViewById<SwipeRevealLayout>(R.id.swipeRevealLayout) }
    val overlay = lazy { itemView.findViewById<View>(R.id.overlay) }
}
