/*
 * Keeps the views of one company post row inside the itemView that the base class inflates from
 * post_item_frame. Five View lookups sit behind LazyFactory wrappers, and five typed parts are
 * delegated properties built by a supplier on first read. Unlike the card rows it has no
 * subMessage or poster part; its header is a PostAuthorHolder named companyHeader.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.aldanor.CompanyViewProvider
import app.aldanor.ContentViewProvider
import app.aldanor.ViewFinderMultiSupplier
import app.aldanor.ViewFinderSupplier
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostAuthorHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.SubContentImageHolder
import app.ui.action.LazyViewInvoker

class CompanyPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val companyView = LazyFactory.create { itemView.findViewById<View>(R.id.company) }
    @JvmField val eventView = LazyFactory.create { itemView.findViewById<View>(R.id.event) }
    @JvmField val entryListView = LazyFactory.create { itemView.findViewById<View>(R.id.entry_list) }
    @JvmField val actionBarView = LazyFactory.create { itemView.findViewById<View>(R.id.action_bar) }
    @JvmField val mainFeatureView = LazyFactory.create { itemView.findViewById<View>(R.id.main_feature) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val companyHeader: PostAuthorHolder by LazyFactory.create { LazyViewInvoker(this, 2)() as PostAuthorHolder }
    val message: PostQuoteHolder by LazyFactory.create { CompanyViewProvider(this, 0)() as PostQuoteHolder }
    val reaction: PostCardHolder by LazyFactory.create { ViewFinderSupplier(this, 0)() as PostCardHolder }
    val comment: CompanyHeaderHolder by LazyFactory.create { ViewFinderMultiSupplier(this, 0)() as CompanyHeaderHolder }
    /**
     * images must be a SubContentImageHolder; if ContentViewProvider returns anything else or
     * null, the cast throws on the first read.
     */
    val images: SubContentImageHolder by LazyFactory.create { ContentViewProvider(this, 0)() as SubContentImageHolder }
}
