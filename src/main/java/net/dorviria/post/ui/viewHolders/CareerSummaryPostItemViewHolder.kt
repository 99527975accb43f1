/*
 * Holds the views of one career-summary post row, all found inside the itemView inflated by the
 * base class from post_item_frame. Six View lookups are kept behind LazyFactory wrappers. Six
 * typed parts are delegated properties whose supplier runs the first time the property is read.
 * Each supplier gets this holder, so it can reach itemView and the wrappers above, plus a number,
 * and its result is cast to the part's declared type.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.feed.postitem.CareerSummaryHolder
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.TitleTextHolder
import app.ui.action.ViewActionInvoker
import app.view.ContentViewSupplier2
import app.view.HeaderViewSupplier
import app.view.MessageViewSupplier
import app.view.ProfileCommentViewSupplier
import ui.lambdas.DispatchThunk

class CareerSummaryPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val commentListView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_list) }
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header) }
    @JvmField val messageView = LazyFactory.create { itemView.findViewById<View>(R.id.message) }
    @JvmField val detailView = LazyFactory.create { itemView.findViewById<View>(R.id.detail) }
    @JvmField val completeView = LazyFactory.create { itemView.findViewById<View>(R.id.complete_view) }
    @JvmField val footerView = LazyFactory.create { itemView.findViewById<View>(R.id.footer) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val subMessage: TitleTextHolder by LazyFactory.create { ProfileCommentViewSupplier(this, 1)() as TitleTextHolder }
    val poster: PostTimeHolder by LazyFactory.create { HeaderViewSupplier(this, 1)() as PostTimeHolder }
    val message: PostQuoteHolder by LazyFactory.create { MessageViewSupplier(this, 1)() as PostQuoteHolder }
    val reaction: PostCardHolder by LazyFactory.create { DispatchThunk(this, 2)() as PostCardHolder }
    val comment: CompanyHeaderHolder by LazyFactory.create { ViewActionInvoker(this, 2)() as CompanyHeaderHolder }
    /**
     * careerSummary is the only part specific to this row kind; the other five have the same names
     * and types as in the card-update and past-card holders.
     */
    val careerSummary: CareerSummaryHolder by LazyFactory.create { ContentViewSupplier2(this, 1)() as CareerSummaryHolder }
}
