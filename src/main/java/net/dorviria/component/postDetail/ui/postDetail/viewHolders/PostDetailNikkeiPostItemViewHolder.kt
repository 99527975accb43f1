/*
 * Holds the views of a Nikkei post row, inflated from post_detail_frame. It meets PostItemParts
 * through two parts built over the whole item view. It exposes further parts as Lazy values that
 * callers read through value. Each is built on first read and kept for the life of the holder, so
 * a recycled holder reuses them on rebind.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.post.ui.viewHolders.PostItemParts
import nikkei.NikkeiHeaderPart
import nikkei.NikkeiLayoutPart
import postitem.PostHeaderPart
import postitem.PostLayoutPart
import app.cardimage.AppUiUtils
import app.binding.NikkeiViewFunction
import app.binding.PostDetailViewFunction
import app.aldanor.LazyFactoryLookup
import postdetail.NikkeiContentHolder

class PostDetailNikkeiPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_frame,
        false
    )
),
    PostItemParts {

    override fun getHeaderPart(): PostHeaderPart = headerLazyView.value

    override fun getLayoutPart(): PostLayoutPart = bodyLazyView.value

    val primaryLazyView = lazy { itemView.findViewById<View>(R.id.contentContainer1) }

    val secondaryLazyView =
        lazy { itemView.findViewById<View>(R.id.contentContainer2) }

    /**
     * The header and body parts are holders over the item view, as in the feed's Nikkei holder,
     * built on first read.
     */
    val headerLazyView = lazy { NikkeiHeaderPart(itemView as ViewGroup) }

    /**
     * The cast needs the inflated root to be a ViewGroup; otherwise the first read throws.
     */
    val bodyLazyView = lazy { NikkeiLayoutPart(itemView as ViewGroup) }

    // The parts its post-detail binder reads, each built on first read.
    val header = lazy { NikkeiViewFunction(this, 4)() }
    val message = lazy { PostDetailViewFunction(this, 3)() }
    val content = lazy { LazyFactoryLookup(this, 3)() as NikkeiContentHolder }
    /**
     * Both getters go through content.value, so whichever is read first builds the content holder;
     * a supplier result that is not a NikkeiContentHolder fails the cast at that point.
     */
    val afterLinkContent get() = content.value.afterLinkContent
    val beforeLinkContent get() = content.value.beforeLinkContent
}
