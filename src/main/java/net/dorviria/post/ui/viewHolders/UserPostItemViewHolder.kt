/*
 * Holds the views of a user's post, each found lazily by id, and six feed parts cast to their
 * declared holder types. Four of the parts come from invoking function objects built from this
 * holder and 1. Poster and message are instead constructed directly around the header_person_area
 * and message_area views. Every value is computed once, on first read, and reused afterwards.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.SubContentImageHolder
import app.feed.postitem.TitleTextHolder
import app.home.AldaNorFunction
import app.home.AldaNorSupplier
import app.home.ViewAndStateFunction
import app.ui.viewsupplier.AccountLinkViewSupplier

class UserPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val avatar by lazy { itemView.findViewById<View>(R.id.avatar) }
    val name by lazy { itemView.findViewById<View>(R.id.name) }
    val company by lazy { itemView.findViewById<View>(R.id.company) }

    val body by lazy { itemView.findViewById<View>(R.id.body) }

    val footer by lazy { itemView.findViewById<View>(R.id.footer) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val subMessage: TitleTextHolder by lazy { AccountLinkViewSupplier(this, 1)() as TitleTextHolder }
    /**
     * Wraps header_person_area, which is a different view from the one that header finds.
     */
    val poster: PostTimeHolder by lazy { PostTimeHolder(itemView.findViewById(R.id.header_person_area)) }
    val message: PostQuoteHolder by lazy { PostQuoteHolder(itemView.findViewById(R.id.message_area)) }
    /**
     * Named reaction but typed PostCardHolder, so the invoked result must be a PostCardHolder or
     * the cast throws.
     */
    val reaction: PostCardHolder by lazy { ViewAndStateFunction(this, 1)() as PostCardHolder }
    val comment: CompanyHeaderHolder by lazy { AldaNorSupplier(this, 1)() as CompanyHeaderHolder }
    val images: SubContentImageHolder by lazy { AldaNorFunction(this, 1)() as SubContentImageHolder }
}
