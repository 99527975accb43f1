/*
 * Holds the views of one nordaTor post row, inside the itemView inflated by the base class from
 * post_item_frame. Six View lookups are wrapped in LazyFactory, and six typed parts are delegated
 * properties that suppliers build on first read. The part names follow the card rows. However,
 * reaction is a ReactionsAreaHolder instead of a PostCardHolder, and the row-specific part is a
 * ContentAreaHolder.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.aldanor.LazyFactoryLookup
import app.binding.ContactSyncNotificationFunction
import app.binding.ContactViewFunction
import app.binding.NikkeiViewFunction
import app.binding.PostDetailViewFunction
import app.binding.ProfileViewFunction
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.ContentAreaHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.ReactionsAreaHolder
import app.feed.postitem.TitleTextHolder

class NordaTorPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val approvalButtonView = LazyFactory.create { itemView.findViewById<View>(R.id.approval_button) }
    @JvmField val approvalView = LazyFactory.create { itemView.findViewById<View>(R.id.approval) }
    @JvmField val itemContainerView = LazyFactory.create { itemView.findViewById<View>(R.id.item_container) }
    @JvmField val informationLinkView = LazyFactory.create { itemView.findViewById<View>(R.id.information_link) }
    @JvmField val headerTopView = LazyFactory.create { itemView.findViewById<View>(R.id.header_top_view) }
    @JvmField val headerLinkView = LazyFactory.create { itemView.findViewById<View>(R.id.header_link) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val subMessage: TitleTextHolder by LazyFactory.create { ContactViewFunction(this, 3)() as TitleTextHolder }
    val poster: PostTimeHolder by LazyFactory.create { ProfileViewFunction(this, 3)() as PostTimeHolder }
    val message: PostQuoteHolder by LazyFactory.create { NikkeiViewFunction(this, 2)() as PostQuoteHolder }
    /**
     * If ContactSyncNotificationFunction returns null or anything that is not a
     * ReactionsAreaHolder, the cast fails on the first read of reaction.
     */
    val reaction: ReactionsAreaHolder by LazyFactory.create { ContactSyncNotificationFunction(this, 1)() as ReactionsAreaHolder }
    val comment: CompanyHeaderHolder by LazyFactory.create { LazyFactoryLookup(this, 0)() as CompanyHeaderHolder }
    val nordaTor: ContentAreaHolder by LazyFactory.create { PostDetailViewFunction(this, 1)() as ContentAreaHolder }
}
