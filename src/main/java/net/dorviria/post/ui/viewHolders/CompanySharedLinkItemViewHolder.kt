/*
 * Holds the views of one link shared by a company, inside the itemView inflated by the base class
 * from post_item_frame. Four View lookups are wrapped in LazyFactory. Four typed parts cover the
 * author header, message, link and reactions; a supplier builds each one the first time its
 * property is read, and the result is cast to its declared type.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.aldanor.ViewFinderCommentSupplier
import app.binding.ActivityViewSupplier
import app.binding.ViewHolderSupplier
import app.feed.postitem.PostAuthorHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostQuoteHolder
import ui.lambdas.ActionThunk

class CompanySharedLinkItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val actionMenuView = LazyFactory.create { itemView.findViewById<View>(R.id.action_menu) }
    @JvmField val linkView = LazyFactory.create { itemView.findViewById<View>(R.id.link_view) }
    @JvmField val commentButtonView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_button) }
    @JvmField val commentListView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_list) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val companyHeader: PostAuthorHolder by LazyFactory.create { ActivityViewSupplier(this, 1)() as PostAuthorHolder }
    /**
     * ViewHolderSupplier here is the app.binding class, not the app.view or app.dispatch classes
     * of the same name used by other holders.
     */
    val message: PostQuoteHolder by LazyFactory.create { ViewHolderSupplier(this, 1)() as PostQuoteHolder }
    val sharedLink: PostLinkHolder by LazyFactory.create { ActionThunk(this, 1)() as PostLinkHolder }
    val reaction: PostCardHolder by LazyFactory.create { ViewFinderCommentSupplier(this, 0)() as PostCardHolder }
}
