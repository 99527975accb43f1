package app.feed.postitem

import android.widget.FrameLayout
import app.cardimage.AppUiUtils
import app.lazyinit.LazyFactory
import app.ui.aldanor.ImageProgressLookup
import app.ui.aldanor.ImageAldaNor
import net.dorviria.R

/**
 * container is both kept as a property and used as the parent the layout is inflated into.
 */
class SubContentImageHolder(val container: FrameLayout) {
    val view = AppUiUtils.inflateView(container, R.layout.post_item_part_sub_content_image, true)
    val imageLookup = LazyFactory.create(ImageAldaNor(this, 2))
    val progressLookup = LazyFactory.create(ImageProgressLookup(this, 2))
}
