/*
 * Holds the views of one past-card post row, inside the itemView inflated by the base class from
 * post_item_frame. Six View lookups are kept in LazyFactory wrappers exposed as public Java
 * fields. Six typed parts have the same names and types as in the card-update holder and are
 * delegated properties. A supplier that receives this holder makes each part, and the result is
 * cast to the declared type on first read.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.aldanor.ProfileAldaNorFunction
import app.aldanor.ViewFinderButtonSupplier
import app.aldanor.ViewFinderDialogSupplier
import app.aldanor.ViewFinderEmptySupplier
import app.aldanor.ViewFinderProgressSupplier
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostGalleryHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.TitleTextHolder
import app.ui.aldanor.AldaNor2

class PastCardAddPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    /**
     * Property initializers run after the base constructor has inflated itemView, so these lambdas
     * always have a view to search.
     */
    @JvmField val mixedView = LazyFactory.create { itemView.findViewById<View>(R.id.mixed) }
    @JvmField val photoSurveyView = LazyFactory.create { itemView.findViewById<View>(R.id.photo_survey) }
    @JvmField val imageView = LazyFactory.create { itemView.findViewById<View>(R.id.image) }
    @JvmField val actionBarView = LazyFactory.create { itemView.findViewById<View>(R.id.action_bar) }
    @JvmField val textView = LazyFactory.create { itemView.findViewById<View>(R.id.text_view) }
    @JvmField val wrapperView = LazyFactory.create { itemView.findViewById<View>(R.id.wrapper) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val subMessage: TitleTextHolder by LazyFactory.create { ViewFinderDialogSupplier(this, 0)() as TitleTextHolder }
    val poster: PostTimeHolder by LazyFactory.create { ViewFinderProgressSupplier(this, 0)() as PostTimeHolder }
    val message: PostQuoteHolder by LazyFactory.create { ViewFinderEmptySupplier(this, 0)() as PostQuoteHolder }
    /**
     * AldaNor2 comes from app.ui.aldanor, while the other suppliers here come from app.aldanor.
     */
    val reaction: PostCardHolder by LazyFactory.create { AldaNor2(this, 1)() as PostCardHolder }
    val comment: CompanyHeaderHolder by LazyFactory.create { ProfileAldaNorFunction(this, 0)() as CompanyHeaderHolder }
    val cardUpdating: PostGalleryHolder.GalleryItemHolder by LazyFactory.create { ViewFinderButtonSupplier(this, 0)() as PostGalleryHolder.GalleryItemHolder }
}
