package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * Uses its own layout, so the primary, secondary, header and body slots map to the description,
 * warning, recycler view and notification views instead of numbered containers.
 */
class PostDetailPastCardsChangedPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(
        AppUiUtils.inflateView(
            viewGroup,
            R.layout.post_detail_content_past_cards_changed,
            false
        )
    ) {

    val primaryLazyView = lazy {
        itemView.findViewById<View>(R.id.content_past_cards_desc)
    }

    val secondaryLazyView =
        lazy { itemView.findViewById<View>(R.id.warning_message) }

    val headerLazyView = lazy {
        itemView.findViewById<View>(R.id.content_past_cards_recycler_view)
    }

    val bodyLazyView =
        lazy { itemView.findViewById<View>(R.id.content_past_cards_notification) }
}
