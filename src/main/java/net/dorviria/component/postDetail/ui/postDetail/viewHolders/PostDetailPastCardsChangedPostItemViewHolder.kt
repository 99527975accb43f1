package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils
import app.aldanor.PostItemFieldSupplier
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostTimeHolder
import postdetail.ChangedPastCardsHolder
import postdetail.MessageViewHolder
import ui.lookup.AldaNorOne
import ui.lookup.AldaNorThree
import ui.lookup.AldaNorTwo

/**
 * Uses its own layout; the primary, secondary, header and body slots hold the poster header, the
 * message, the changed past cards and the reactions, each built by its supplier on first read.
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
        AldaNorOne(this, 4)() as PostTimeHolder
    }

    val secondaryLazyView =
        lazy { PostItemFieldSupplier(this, 2)() as MessageViewHolder }

    val headerLazyView = lazy {
        AldaNorTwo(this, 3)() as ChangedPastCardsHolder
    }

    val bodyLazyView =
        lazy { AldaNorThree(this, 3)() as PostCardHolder }
}
