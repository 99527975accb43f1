/*
 * Inflates the link-preview part into the parent. The OGP info layout and the optional hiring
 * label are resolved at once; the other parts are left to Lazy lookups built from this holder. The
 * public getters are thin adapters over those lookups. Some return the Lazy itself, so callers
 * decide when to resolve it. Others read its value and cast it on every access.
 */
package app.feed.postitem

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cardimage.AppUiUtils
import app.lazyinit.LazyFactory
import app.ui.aldanor.ActionAldaNor
import app.ui.aldanor.AldaNor0
import app.ui.aldanor.AldaNor1
import app.ui.aldanor.CardImageAldaNor
import app.ui.aldanor.LazyContainerViewFinder
import app.ui.aldanor.LazyLayoutViewFinder
import app.ui.aldanor.LazyViewFinder
import app.ui.aldanor.ResourceSupplier
import app.ui.aldanor.UserIconAldaNor
import android.widget.ProgressBar
import com.makeramen.roundedimageview.RoundedImageView
import net.dorviria.R

class PostLinkHolder(parent: ViewGroup) {
    val view: View = AppUiUtils.inflateView(parent, R.layout.post_item_post_link_content, true)
    /**
     * Non-null and resolved at construction, so the layout must contain this id. The layout getter
     * returns this same view.
     */
    val ogpInfoView: LinearLayout = view.findViewById(R.id.ogpInfoView)
    val previewLookup = LazyFactory.create(CardImageAldaNor(this, 3))
    val linkLookup = LazyFactory.create(UserIconAldaNor(this, 3))
    val resourceSupplier = LazyFactory.create(ResourceSupplier(this, 4))
    val textFinder = LazyFactory.create(AldaNor0(this, 2))
    val lazyFinder = LazyFactory.create(LazyViewFinder(this, 2))
    val lazyLayoutFinder = LazyFactory.create(LazyLayoutViewFinder(this, 3))
    val containerFinder = LazyFactory.create(LazyContainerViewFinder(this, 2))
    /**
     * Nullable, so layouts without a hiring label still construct. Callers must handle null.
     */
    val hiringLabel: TextView? = view.findViewById(R.id.hiring_label)
    val avatarFinder = LazyFactory.create { view.findViewById<TextView>(R.id.link) }
    val footerLookup = LazyFactory.create(AldaNor1(this, 2))
    val actionLookup = LazyFactory.create(ActionAldaNor(this, 2))

    fun getPreview(): View = previewLookup.value as View

    val itemView: View get() = view
    val rootView: View get() = view
    val layout: LinearLayout get() = ogpInfoView
    val subtitleText: TextView get() = lazyFinder.value as TextView
    /**
     * Unlike the lazy-backed getters, this getter and descriptionText call findViewById on every
     * read and keep no result.
     */
    val titleText: TextView get() = view.findViewById(R.id.title)
    val linkText: TextView get() = avatarFinder.value
    /**
     * linkImage and imageView share linkLookup: one hands out the Lazy, the other its value cast
     * to RoundedImageView.
     */
    val imageView: RoundedImageView get() = linkLookup.value as RoundedImageView
    @Suppress("UNCHECKED_CAST")
    val linkImage: Lazy<ImageView> get() = linkLookup as Lazy<ImageView>
    val linkImageFrame: View get() = getPreview()
    @Suppress("UNCHECKED_CAST")
    val progressBar: Lazy<ProgressBar> get() = lazyLayoutFinder as Lazy<ProgressBar>
    val textContainer: View get() = resourceSupplier.value as View
    @Suppress("UNCHECKED_CAST")
    val imageContainer: Lazy<View> get() = resourceSupplier as Lazy<View>
    val descriptionBlock: View get() = textFinder.value as View
    val descriptionText: TextView get() = view.findViewById(R.id.description_text)
    val buttonText: TextView get() = footerLookup.value as TextView

    /**
     * Casts the finder's value to ContainerHolder on each call. The cast fails if the finder
     * yields anything else.
     */
    fun tagsHolder(): ContainerHolder = containerFinder.value as ContainerHolder
}
