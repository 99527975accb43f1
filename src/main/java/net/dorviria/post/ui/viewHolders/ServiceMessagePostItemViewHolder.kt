/*
 * Holds the header, body and footer views of a service-message post, each found lazily by id. It
 * also holds three feed parts, each made by building a function object from this holder and 1,
 * invoking it, and casting the result to its declared holder type.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTagsHolder
import app.feed.postitem.ServiceMessageHolder
import app.ui.aldanor.AldaNor0
import app.ui.aldanor.AldaNor1
import app.ui.aldanor.AldaNor3

class ServiceMessagePostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

    val header by lazy { itemView.findViewById<View>(R.id.header) }

    val body by lazy { itemView.findViewById<View>(R.id.body) }

    val footer by lazy { itemView.findViewById<View>(R.id.footer) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val serviceHeader: PostTagsHolder by lazy { AldaNor0(this, 1)() as PostTagsHolder }
    val message: PostQuoteHolder by lazy { AldaNor1(this, 1)() as PostQuoteHolder }
    /**
     * Computed once per holder, so later reads return the same ServiceMessageHolder.
     */
    val serviceMessage: ServiceMessageHolder by lazy { AldaNor3(this, 1)() as ServiceMessageHolder }
}
