/*
 * Holds the views of one past-cards-changed post row, inside the itemView inflated by the base
 * class from post_item_frame. Six View lookups are wrapped in LazyFactory. Six typed parts are
 * delegated properties whose supplier runs on the first read. The shared parts match the card
 * rows; the row-specific part is a PastCardsChangedHolder built by CommentAldaNorFunction.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.aldanor.CommentAldaNorFunction
import app.aldanor.LazyAldaNor
import app.aldanor.LazyAldaNorWithDialog
import app.aldanor.MessageAldaNorFunction
import app.aldanor.SubMessageAldaNorFunction
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PastCardsChangedHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.TitleTextHolder
import promotion.AldaNor

class PastCardsChangedPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    /**
     * Each lambda captures this holder, and itemView is already set when it runs because the base
     * constructor inflates before these initializers.
     */
    @JvmField val messagesView = LazyFactory.create { itemView.findViewById<View>(R.id.messages_view) }
    @JvmField val actionsView = LazyFactory.create { itemView.findViewById<View>(R.id.actions_view) }
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header_view) }
    @JvmField val commentView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_view) }
    @JvmField val entryItemListView = LazyFactory.create { itemView.findViewById<View>(R.id.entry_item_list_view) }
    @JvmField val mixedView = LazyFactory.create { itemView.findViewById<View>(R.id.mixed_view) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val subMessage: TitleTextHolder by LazyFactory.create { SubMessageAldaNorFunction(this, 0)() as TitleTextHolder }
    /**
     * AldaNor here is the class from the promotion package, the only supplier in this holder
     * outside app.aldanor.
     */
    val poster: PostTimeHolder by LazyFactory.create { AldaNor(this, 1)() as PostTimeHolder }
    val message: PostQuoteHolder by LazyFactory.create { MessageAldaNorFunction(this, 0)() as PostQuoteHolder }
    val reaction: PostCardHolder by LazyFactory.create { LazyAldaNor(this, 0)() as PostCardHolder }
    val comment: CompanyHeaderHolder by LazyFactory.create { LazyAldaNorWithDialog(this, 0)() as CompanyHeaderHolder }
    val pastCardsChanged: PastCardsChangedHolder by LazyFactory.create { CommentAldaNorFunction(this, 0)() as PastCardsChangedHolder }
}
