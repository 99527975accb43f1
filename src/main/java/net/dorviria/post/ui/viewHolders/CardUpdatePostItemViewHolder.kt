/*
 * Holds the views of one card-update post row, all found inside the itemView that the base class
 * inflates from post_item_frame. Plain View lookups and typed part holders are each wrapped in
 * LazyFactory, so construction searches and builds nothing. Each part comes from a supplier object
 * that receives this holder and a number. The supplier is invoked at once, and its result is cast
 * to the part's declared type.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostGalleryHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.TitleTextHolder
import app.view.CardHeaderViewSupplier
import app.view.CommentButtonSupplier
import app.view.CommentViewSupplier
import app.view.ContentViewSupplier
import app.view.ReactionViewSupplier
import app.view.ViewHolderSupplier

class CardUpdatePostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header) }
    @JvmField val cardView = LazyFactory.create { itemView.findViewById<View>(R.id.card) }
    @JvmField val contentView = LazyFactory.create { itemView.findViewById<View>(R.id.content) }
    @JvmField val reactionView = LazyFactory.create { itemView.findViewById<View>(R.id.reaction_view) }
    @JvmField val commentListView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_list) }
    @JvmField val commentButtonView = LazyFactory.create { itemView.findViewById<View>(R.id.comment_button) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val subMessage: TitleTextHolder by LazyFactory.create { ViewHolderSupplier(this, 1)() as TitleTextHolder }
    val poster: PostTimeHolder by LazyFactory.create { CardHeaderViewSupplier(this, 1)() as PostTimeHolder }
    val message: PostQuoteHolder by LazyFactory.create { ContentViewSupplier(this, 1)() as PostQuoteHolder }
    val reaction: PostCardHolder by LazyFactory.create { CommentViewSupplier(this, 1)() as PostCardHolder }
    val comment: CompanyHeaderHolder by LazyFactory.create { CommentButtonSupplier(this, 1)() as CompanyHeaderHolder }
    /**
     * If a supplier returns null or any type other than the cast one, the first read of the
     * property throws, not construction.
     */
    val cardUpdating: PostGalleryHolder.GalleryItemHolder by LazyFactory.create { ReactionViewSupplier(this, 1)() as PostGalleryHolder.GalleryItemHolder }
}
