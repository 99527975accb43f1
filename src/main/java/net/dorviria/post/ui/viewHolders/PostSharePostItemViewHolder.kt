/*
 * Holds the views of one shared-post row, inside the itemView that the base class inflates from
 * post_item_frame. Six View lookups sit in LazyFactory wrappers exposed as public Java fields. Six
 * typed parts are delegated properties built by app.ui.aldanor suppliers on first read. Besides
 * the usual header, message, reaction and comment parts, it has sharedPost, a
 * SubContentPostHolder.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.SubContentPostHolder
import app.feed.postitem.TitleTextHolder
import app.ui.aldanor.CardImageAldaNor
import app.ui.aldanor.ContentAldaNor
import app.ui.aldanor.DepartmentAldaNor
import app.ui.aldanor.ProfileAldaNor
import app.ui.aldanor.TitleAldaNor
import app.ui.aldanor.UserIconAldaNor

class PostSharePostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val shareMessageView = LazyFactory.create { itemView.findViewById<View>(R.id.share_message) }
    @JvmField val suggestView = LazyFactory.create { itemView.findViewById<View>(R.id.suggest_view) }
    @JvmField val contactGroupView = LazyFactory.create { itemView.findViewById<View>(R.id.contact_group) }
    @JvmField val mainFeatureView = LazyFactory.create { itemView.findViewById<View>(R.id.main_feature) }
    @JvmField val actionBarView = LazyFactory.create { itemView.findViewById<View>(R.id.action_bar) }
    @JvmField val entryListView = LazyFactory.create { itemView.findViewById<View>(R.id.entry_list) }

    // The feed parts that PostItemsAdapter binds, each built on first read.
    val subMessage: TitleTextHolder by LazyFactory.create { ProfileAldaNor(this, 1)() as TitleTextHolder }
    val poster: PostTimeHolder by LazyFactory.create { ContentAldaNor(this, 1)() as PostTimeHolder }
    val message: PostQuoteHolder by LazyFactory.create { DepartmentAldaNor(this, 1)() as PostQuoteHolder }
    /**
     * Every supplier here is handed 1 along with this holder; if a supplier returns a type other
     * than the cast one, that property's first read throws.
     */
    val sharedPost: SubContentPostHolder by LazyFactory.create { TitleAldaNor(this, 1)() as SubContentPostHolder }
    val reaction: PostCardHolder by LazyFactory.create { CardImageAldaNor(this, 1)() as PostCardHolder }
    val comment: CompanyHeaderHolder by LazyFactory.create { UserIconAldaNor(this, 1)() as CompanyHeaderHolder }
}
