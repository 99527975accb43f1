/*
 * Holds the views of one company link post tied to a requirement, inside the itemView that the
 * base class inflates from post_item_frame. Four View lookups are wrapped in LazyFactory, and four
 * typed parts are built on first read. The header and message come from suppliers handed this
 * holder, while the link and reaction holders are built straight from views found in itemView.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.aldanor.PostAldaNorFunction
import app.aldanor.ViewFinderEventSupplier
import app.feed.postitem.PostAuthorHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostQuoteHolder

class CompanySharedLinkOfRequirementItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val userActionButtonView = LazyFactory.create { itemView.findViewById<View>(R.id.user_action_button) }
    @JvmField val messageContainerView = LazyFactory.create { itemView.findViewById<View>(R.id.message_container) }
    @JvmField val careerPageView = LazyFactory.create { itemView.findViewById<View>(R.id.career_page) }
    @JvmField val careerBasicView = LazyFactory.create { itemView.findViewById<View>(R.id.career_basic) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val companyHeader: PostAuthorHolder by LazyFactory.create { ViewFinderEventSupplier(this, 0)() as PostAuthorHolder }
    val message: PostQuoteHolder by LazyFactory.create { PostAldaNorFunction(this, 0)() as PostQuoteHolder }
    /**
     * Needs a content_area view in the inflated layout, because the holder is constructed from
     * whatever findViewById returns for that id.
     */
    val sharedLink: PostLinkHolder by LazyFactory.create { PostLinkHolder(itemView.findViewById<ViewGroup>(R.id.content_area)) }
    val reaction: PostCardHolder by LazyFactory.create { PostCardHolder(itemView.findViewById(R.id.reactions_area)) }
}
