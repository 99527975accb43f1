/*
 * Holds the views of one hiring-requirement post row. Unlike most post holders, it passes
 * post_item_targeting_hiring_requirement to the base class instead of the default frame layout.
 * Six View lookups are wrapped in LazyFactory, and imageView unwraps the ImageView one. Five more
 * wrappers build parts through suppliers: two are plain TextViews and one is a CompanyIconView,
 * not holder objects.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import lazy.LazyFactory
import net.dorviria.R
import android.widget.TextView
import app.aldanor.PostCompanyViewSupplier
import app.aldanor.PostMetaViewSupplier
import app.aldanor.PostSummaryViewSupplier
import app.feed.postitem.PostLinkHolder2
import app.feed.postitem.PostQuoteHolder
import net.dorviria.common.ui.views.CompanyIconView
import ui.lookup.AldaNorThree
import ui.lookup.AldaNorTwo

class FenraBexPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup, R.layout.post_item_targeting_hiring_requirement) {
    @JvmField val postCardView = LazyFactory.create { itemView.findViewById<View>(R.id.post_card) }
    @JvmField val fenraBexView = LazyFactory.create { itemView.findViewById<View>(R.id.hiring_requirement) }
    @JvmField val thumbnailView = LazyFactory.create { itemView.findViewById<ImageView>(R.id.image_view) }
    @JvmField val tagTextView = LazyFactory.create { itemView.findViewById<View>(R.id.tag) }
    @JvmField val companyTextView = LazyFactory.create { itemView.findViewById<View>(R.id.company) }
    @JvmField val salaryTextView = LazyFactory.create { itemView.findViewById<View>(R.id.salary) }
    /**
     * Reads through thumbnailView on each call, and the wrapper's type parameter is already
     * ImageView, so no cast is needed.
     */
    val imageView: ImageView get() = thumbnailView.value

    // The parts that FenraBexPostItemBinder reads, each built on first read by its supplier.
    @JvmField val lazyView1 = LazyFactory.create { AldaNorTwo(this, 1)() as PostLinkHolder2 }
    @JvmField val lazyView2 = LazyFactory.create { AldaNorThree(this, 1)() as PostQuoteHolder }
    @JvmField val lazyView4 = LazyFactory.create { PostMetaViewSupplier(this, 0)() as TextView }
    @JvmField val lazyView5 = LazyFactory.create { PostCompanyViewSupplier(this, 0)() as CompanyIconView }
    @JvmField val lazyView6 = LazyFactory.create { PostSummaryViewSupplier(this, 0)() as TextView }
}
