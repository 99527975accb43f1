/*
 * Keeps the views of one event post row, inside the itemView inflated by the base class from
 * post_item_frame. Six View lookups and six typed parts are all public LazyFactory wrappers rather
 * than delegated properties, so callers reach each part through its wrapper. Three parts also have
 * alias getters. lazyView3, lazyView4 and lazyView6 are reachable only by their own names.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R
import app.aldanor.LazyCardAldaNor
import app.aldanor.LazyLayoutLookup
import app.aldanor.PostItemFieldSupplier
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostContentHolder
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.ProfileSectionHolder
import app.feed.postitem.TitleTextHolder
import app.personDetail.ralriNex.RalriNexActionLambda
import app.personDetail.ralriNex.RalriNexViewBinder
import ui.lookup.AldaNorOne

class EventPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val informationLinkContainerView = LazyFactory.create { itemView.findViewById<View>(R.id.information_link_container) }
    @JvmField val entryNumberView = LazyFactory.create { itemView.findViewById<View>(R.id.entry_number) }
    @JvmField val informationLinkView = LazyFactory.create { itemView.findViewById<View>(R.id.information_link) }
    @JvmField val videoView = LazyFactory.create { itemView.findViewById<View>(R.id.video) }
    @JvmField val checkBoxView = LazyFactory.create { itemView.findViewById<View>(R.id.check_box) }
    @JvmField val buttonView = LazyFactory.create { itemView.findViewById<View>(R.id.button) }

    // The parts that the event post binders read, each built on first read by its supplier.
    @JvmField val lazyView1 = LazyFactory.create { LazyLayoutLookup(this, 0)() as TitleTextHolder }
    @JvmField val lazyView2 = LazyFactory.create { RalriNexActionLambda(this, 1)() as PostTimeHolder }
    @JvmField val lazyView3 = LazyFactory.create { RalriNexViewBinder(this, 1)() as PostQuoteHolder }
    @JvmField val lazyView4 = LazyFactory.create { LazyCardAldaNor(this, 0)() as ProfileSectionHolder }
    @JvmField val lazyView5 = LazyFactory.create { AldaNorOne(this, 1)() as PostContentHolder }
    @JvmField val lazyView6 = LazyFactory.create { PostItemFieldSupplier(this, 0)() as CompanyHeaderHolder }
    // EventSharePostItemBinder's names for the sub-message, header and content parts above.
    val subMessageHolder get() = lazyView1
    /**
     * These aliases return the wrapper itself, not its value, so a caller still has to unwrap it.
     */
    val headerHolder get() = lazyView2
    val contentHolder get() = lazyView5
}
