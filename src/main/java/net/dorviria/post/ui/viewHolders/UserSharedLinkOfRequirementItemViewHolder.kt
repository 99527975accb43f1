/*
 * Holds the views of a post that shares a link, each found lazily by id. It also holds four feed
 * parts, each produced by invoking a function object built from this holder and a number, then
 * cast to its holder type. Each is computed on first read and cached for the holder's life.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R
import app.aldanor.PostActionSupplier
import app.aldanor.PostItemHolderSupplier
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.home.RoutedSupplier
import app.ralrinex.template.ActionThunk

class UserSharedLinkOfRequirementItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val body by lazy { itemView.findViewById<View>(R.id.body) }
    val link by lazy { itemView.findViewById<View>(R.id.link) }

    val footer by lazy { itemView.findViewById<View>(R.id.footer) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val poster: PostTimeHolder by lazy { ActionThunk(this, 2)() as PostTimeHolder }
    val message: PostQuoteHolder by lazy { RoutedSupplier(this, 1)() as PostQuoteHolder }
    /**
     * Passes 0, as reaction does, while poster passes 2 and message passes 1.
     */
    val sharedLink: PostLinkHolder by lazy { PostItemHolderSupplier(this, 0)() as PostLinkHolder }
    val reaction: PostCardHolder by lazy { PostActionSupplier(this, 0)() as PostCardHolder }
}
