package app.feed.postitem

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.cardimage.AppUiUtils
import app.lazyinit.LazyFactory
import app.ui.aldanor.ActionAldaNor
import app.ui.aldanor.AvatarViewFinder
import app.ui.aldanor.FooterAldaNor
import app.ui.aldanor.LazyContainerViewFinder
import app.ui.aldanor.LazyLayoutViewFinder
import app.ui.aldanor.LazyViewFinder
import app.ui.aldanor.LinkAldaNor
import app.ui.aldanor.PreviewAldaNor
import app.ui.aldanor.ResourceSupplier
import app.ui.aldanor.TextViewFinder
import net.dorviria.R

class PostLinkHolder(parent: ViewGroup) {
    val view: View = AppUiUtils.inflateView(parent, R.layout.post_item_post_link_content, true)
    /**
     * This must stay below view because initializers run in order, and above it view would still
     * be null.
     */
    val ogpInfoView: LinearLayout = view.findViewById(R.id.ogpInfoView)
    val previewLookup = LazyFactory.create(PreviewAldaNor(this, 3))
    val linkLookup = LazyFactory.create(LinkAldaNor(this, 3))
    val resourceSupplier = LazyFactory.create(ResourceSupplier(this, 4))
    val textFinder = LazyFactory.create(TextViewFinder(this, 2))
    val lazyFinder = LazyFactory.create(LazyViewFinder(this, 2))
    val lazyLayoutFinder = LazyFactory.create(LazyLayoutViewFinder(this, 3))
    val containerFinder = LazyFactory.create(LazyContainerViewFinder(this, 2))
    /**
     * This is nullable, so a layout without hiring_label gives null instead of throwing like the
     * non-null lookups.
     */
    val hiringLabel: TextView? = view.findViewById(R.id.hiring_label)
    val avatarFinder = LazyFactory.create(AvatarViewFinder(this, 2))
    val footerLookup = LazyFactory.create(FooterAldaNor(this, 2))
    val actionLookup = LazyFactory.create(ActionAldaNor(this, 2))

    fun getPreview(): View = previewLookup.value as View

    /**
     * Throws ClassCastException if containerFinder does not yield a ContainerHolder.
     */
    fun getContainer(): ContainerHolder = containerFinder.value as ContainerHolder
}
