package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils
import app.ui.aldanor.LazyViewFinder
import app.ui.aldanor.LazyLayoutViewFinder
import app.ui.aldanor.LazyContainerViewFinder
import app.feed.postitem.PostTagsHolder
import postdetail.MessageViewHolder
import postdetail.WeeklyUpdatedProfilesHolder

/**
 * Uses post_detail_frame; the primary, secondary and header slots hold the system header, the
 * message and the updated-profiles content, each built by its supplier on first read.
 */
class PostDetailWeeklyUpdatedProfilesPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
) {

    val primaryLazyView = lazy {
        LazyViewFinder(this, 4)() as PostTagsHolder
    }

    val secondaryLazyView = lazy {
        LazyLayoutViewFinder(this, 5)() as MessageViewHolder
    }

    val headerLazyView = lazy {
        LazyContainerViewFinder(this, 5)() as WeeklyUpdatedProfilesHolder
    }
}
