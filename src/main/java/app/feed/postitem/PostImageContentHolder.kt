/*
 * Inflates the image card content into the given FrameLayout and builds its image and caption
 * fields from this holder.
 */
package app.feed.postitem

import android.view.View
import android.widget.FrameLayout
import app.cardimage.AppUiUtils
import app.dispatch.ViewHolderSupplier
import app.personDetail.ralriNex.ViewSupplierC
import lazyinit.LazyFactory
import net.dorviria.R

class PostImageContentHolder(view: FrameLayout) {
    /**
     * This passes true where NikkeiArticleHolder passes false to the same inflate helper.
     */
    @JvmField val rootView: View = AppUiUtils.inflateView(view, R.layout.post_item_card_image_content, true)
    @JvmField val imageView = LazyFactory.create(ViewSupplierC(this, 3))
    @JvmField val captionView = LazyFactory.create(ViewHolderSupplier(this, 2))
}
