/*
 * Holds the footer row shown while more posts load, inflated from post_item_loading_footer rather
 * than the default frame; ActionViewProvider supplies its progress bar on first read.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import android.widget.ProgressBar
import app.aldanor.ActionViewProvider

class LoadingFooterViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup, R.layout.post_item_loading_footer) {
    @JvmField val loaderBoardView = LazyFactory.create { itemView.findViewById<View>(R.id.loader_board) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val progressBar: ProgressBar by LazyFactory.create { ActionViewProvider(this, 0)() as ProgressBar }
}
