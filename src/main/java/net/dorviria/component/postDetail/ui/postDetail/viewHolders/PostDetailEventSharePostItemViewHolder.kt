/*
 * Row holder for an event-share post, inflating R.layout.post_detail_frame, lazily finding its
 * four sections and exposing four parts for its binder. Unlike most sibling holders, the parts are
 * plain Lazy objects whose types are inferred from the suppliers, with no cast.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R
import app.aldanor.LazyMixedLookup
import app.binding.MixedViewSupplier
import app.binding.PostViewSupplier
import app.dispatch.DispatchingFunction0

// post_detail_frame に対応するViewHolder
class PostDetailEventSharePostItemViewHolder constructor(
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
) {
    val headerView: View by lazy { itemView.findViewById<View>(R.id.post_detail_header_layout) }
    val bodyView: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.post_detail_body_layout) }
    val footerView: View by lazy { itemView.findViewById<View>(R.id.post_detail_footer_layout) }
    val actionView: View by lazy { itemView.findViewById<View>(R.id.post_detail_action_layout) }

    // The parts its post-detail binder reads, each built on first read.
    val header = lazy { LazyMixedLookup(this, 3)() }
    val message = lazy { DispatchingFunction0(this, 3)() }
    val commentAction = lazy { PostViewSupplier(this, 4)() }
    val content = lazy { MixedViewSupplier(this, 4)() }
}
