package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.feed.postitem.ActionBar2
import app.feed.postitem.ContentContainer
import app.feed.postitem.PostButtonsHolder
import app.feed.postitem.PostListHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostMetaHolder
import app.aldanor.NikkeiViewProvider

/**
 * Besides acting as a view holder, this class supplies the PostItemParts header and layout parts.
 */
class NikkeiPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup), PostItemParts {
    @JvmField val skeletonView = LazyFactory.create { itemView.findViewById<View>(R.id.skeleton) }
    @JvmField val progressBarView = LazyFactory.create { itemView.findViewById<View>(R.id.progress_bar) }
    @JvmField val listHolder = LazyFactory.create { PostListHolder(itemView as ViewGroup) }
    @JvmField val buttonsHolder = LazyFactory.create { PostButtonsHolder(itemView as ViewGroup) }
    // The message part that NikkeiPostItemBinder binds, built on first read by its supplier.
    val messageView: PostQuoteHolder by LazyFactory.create { NikkeiViewProvider(this, 0)() as PostQuoteHolder }
    val headerView: PostMetaHolder by LazyFactory.create { PostMetaHolder(itemView.findViewById(R.id.header)) }
    // The before-link content (companies and their count link) and the after-link content (articles).
    val recommendActionView: PostButtonsHolder get() = buttonsHolder.value
    val checkboxActionView: PostListHolder get() = listHolder.value

    /**
     * The header part comes from the list holder and the layout part from the buttons holder. Both
     * holders are built from the same itemView.
     */
    override fun getHeaderPart(): ContentContainer = listHolder.value
    override fun getLayoutPart(): ActionBar2 = buttonsHolder.value
}
