/*
 * Holds the header, profile list and footer views of a weekly updated-profiles post, each found
 * lazily by id. It also holds three feed parts, made by invoking function objects built from this
 * holder and 1. Each part's result is cast to its declared type, so a mismatch throws
 * ClassCastException on first read.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R
import app.feed.postitem.PostFooterHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTagsHolder
import app.lambda.MixedClickFunction
import app.lambda.MixedFinderFunction
import app.lambda.MixedProviderFunction

class WeeklyUpdatedProfilesPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val profileList by lazy { itemView.findViewById<View>(R.id.profile_list) }
    val footer by lazy { itemView.findViewById<View>(R.id.footer) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val serviceHeader: PostTagsHolder by lazy { MixedProviderFunction(this, 1)() as PostTagsHolder }
    val message: PostQuoteHolder by lazy { MixedClickFunction(this, 1)() as PostQuoteHolder }
    val updatedProfiles: PostFooterHolder by lazy { MixedFinderFunction(this, 1)() as PostFooterHolder }
}
