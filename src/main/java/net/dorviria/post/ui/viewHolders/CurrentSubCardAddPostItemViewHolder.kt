/*
 * Holds the views of one current-sub-card post row, inside the itemView that the base class
 * inflates from post_item_frame. Six View lookups are wrapped in LazyFactory, and six typed parts
 * are delegated properties. A supplier produces each part from this holder and a number, and the
 * result is cast to the declared type. No lookup or supplier runs during construction, so a
 * missing view or a wrong part type only shows on first use.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.aldanor.EditorAldaNorFunction
import app.dispatch.ViewFinderSupplier
import app.dispatch.ViewHolderSupplier
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostImageContentHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.TitleTextHolder
import app.personDetail.ralriNex.ViewSupplierA
import app.personDetail.ralriNex.ViewSupplierB
import app.personDetail.ralriNex.ViewSupplierC

class CurrentSubCardAddPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header) }
    @JvmField val messageView = LazyFactory.create { itemView.findViewById<View>(R.id.message) }
    @JvmField val mainFeatureView = LazyFactory.create { itemView.findViewById<View>(R.id.main_feature) }
    @JvmField val cardView = LazyFactory.create { itemView.findViewById<View>(R.id.card) }
    @JvmField val entryListView = LazyFactory.create { itemView.findViewById<View>(R.id.entry_list) }
    @JvmField val textView = LazyFactory.create { itemView.findViewById<View>(R.id.text_view) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val subMessage: TitleTextHolder by LazyFactory.create { ViewSupplierA(this, 1)() as TitleTextHolder }
    val poster: PostTimeHolder by LazyFactory.create { ViewSupplierB(this, 2)() as PostTimeHolder }
    val message: PostQuoteHolder by LazyFactory.create { ViewSupplierC(this, 2)() as PostQuoteHolder }
    /**
     * ViewFinderSupplier and ViewHolderSupplier here come from app.dispatch, not the app.aldanor,
     * app.view or app.binding classes of the same names used by other holders.
     */
    val reaction: PostCardHolder by LazyFactory.create { ViewFinderSupplier(this, 1)() as PostCardHolder }
    val comment: CompanyHeaderHolder by LazyFactory.create { EditorAldaNorFunction(this, 0)() as CompanyHeaderHolder }
    val currentSubCard: PostImageContentHolder by LazyFactory.create { ViewHolderSupplier(this, 1)() as PostImageContentHolder }
}
