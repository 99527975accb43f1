/*
 * Holds the views of one display-card post row, inside the itemView inflated by the base class
 * from post_item_frame. Six lookups by id are wrapped in LazyFactory and exposed to Java as public
 * fields. The six typed parts match the card-update holder by name and type, including
 * cardUpdating as a gallery item holder. Each part comes from a different supplier class, which
 * gets this holder and a number.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.aldanor.LazyMixedLookup
import app.aldanor.OgpAldaNorFunction
import app.binding.MixedViewSupplier
import app.binding.PostListViewSupplier
import app.binding.PostViewSupplier
import app.dispatch.DispatchingFunction0
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostGalleryHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.TitleTextHolder

class DisplayCardAddPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val linkView = LazyFactory.create { itemView.findViewById<View>(R.id.link) }
    @JvmField val buttonView = LazyFactory.create { itemView.findViewById<View>(R.id.button) }
    @JvmField val imageView = LazyFactory.create { itemView.findViewById<View>(R.id.image) }
    @JvmField val containerView = LazyFactory.create { itemView.findViewById<View>(R.id.container) }
    @JvmField val frameView = LazyFactory.create { itemView.findViewById<View>(R.id.frame) }
    @JvmField val stubView = LazyFactory.create { itemView.findViewById<View>(R.id.stub) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val subMessage: TitleTextHolder by LazyFactory.create { OgpAldaNorFunction(this, 0)() as TitleTextHolder }
    val poster: PostTimeHolder by LazyFactory.create { LazyMixedLookup(this, 0)() as PostTimeHolder }
    val message: PostQuoteHolder by LazyFactory.create { DispatchingFunction0(this, 1)() as PostQuoteHolder }
    val reaction: PostCardHolder by LazyFactory.create { PostViewSupplier(this, 1)() as PostCardHolder }
    val comment: CompanyHeaderHolder by LazyFactory.create { PostListViewSupplier(this, 1)() as CompanyHeaderHolder }
    /**
     * The cast fixes what MixedViewSupplier must return: a GalleryItemHolder, or the first read of
     * cardUpdating throws.
     */
    val cardUpdating: PostGalleryHolder.GalleryItemHolder by LazyFactory.create { MixedViewSupplier(this, 2)() as PostGalleryHolder.GalleryItemHolder }
}
