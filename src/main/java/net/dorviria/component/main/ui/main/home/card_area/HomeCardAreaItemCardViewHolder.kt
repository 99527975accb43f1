/*
 * Inflates a card row for the home card area and exposes its child views, each looked up lazily.
 * The adapter fills them with the card image, the overlay state and the QR code icon's visibility.
 */
package net.dorviria.component.main.ui.main.home.card_area

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.ui.extension.ViewHelper

class HomeCardAreaItemCardViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    ViewHelper.inflate(viewGroup, R.layout.list_item_card_home_card_area, false)
) {
    /**
     * Each lookup runs only once, on first access, and is reused on later binds.
     */
    val cardImage: Lazy<DorviRiaView> = lazy {
        itemView.findViewById<DorviRiaView>(R.id.card_image)
    }

    val qrCodeIcon: Lazy<View> = lazy {
        itemView.findViewById(R.id.qrcode_icon)
    }
    val cardOverlay: Lazy<View> = lazy {
        itemView.findViewById(R.id.card_overlay)
    }
}
