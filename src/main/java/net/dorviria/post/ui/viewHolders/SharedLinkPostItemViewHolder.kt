/*
 * Holds the views of a shared-link post, each found lazily by id. It also holds five feed parts,
 * each made by building a function object from this holder and a number, invoking it, and casting
 * the result to its part type. Both kinds of property compute on first read and then keep the
 * value. A result of the wrong type fails the cast with ClassCastException at that first read.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R
import app.clicks.LazyViewSupplier
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.ReactionsAreaHolder
import app.feed.postitem.TitleTextHolder
import app.person.data.AldaNorFunction
import app.ui.aldanor.AldaNor4
import app.ui.aldanor.AldaNor5
import app.ui.aldanor.AldaNor6

class SharedLinkPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val url by lazy { itemView.findViewById<View>(R.id.url) }
    val preview by lazy { itemView.findViewById<View>(R.id.preview) }

    val title by lazy { itemView.findViewById<View>(R.id.title) }
    val footer by lazy { itemView.findViewById<View>(R.id.footer) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val subMessage: TitleTextHolder by lazy { AldaNor5(this, 1)() as TitleTextHolder }
    val poster: PostTimeHolder by lazy { AldaNor4(this, 1)() as PostTimeHolder }
    /**
     * Built with 2, where the parts around it pass 1; the number goes straight to
     * LazyViewSupplier.
     */
    val message: PostQuoteHolder by lazy { LazyViewSupplier(this, 2)() as PostQuoteHolder }
    val sharedLink: PostLinkHolder by lazy { AldaNor6(this, 1)() as PostLinkHolder }
    val reaction: ReactionsAreaHolder by lazy { AldaNorFunction(this, 2)() as ReactionsAreaHolder }
}
