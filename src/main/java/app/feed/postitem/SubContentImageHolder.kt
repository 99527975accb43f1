/*
 * Inflates the sub-content image part into the given frame and resolves its image and progress
 * views through Lazy lookups. The getters cast each value on every read. frame returns the
 * container passed in, not the inflated view.
 */
package app.feed.postitem

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.cardimage.AppUiUtils
import app.lazyinit.LazyFactory
import app.ui.aldanor.AldaNor4
import app.ui.aldanor.AldaNor5
import net.dorviria.R

class SubContentImageHolder(val container: FrameLayout) {
    val view = AppUiUtils.inflateView(container, R.layout.post_item_part_sub_content_image, true)
    val imageLookup = LazyFactory.create(AldaNor5(this, 2))
    val progressLookup = LazyFactory.create(AldaNor4(this, 2))

    val frame: FrameLayout get() = container
    val imageView: ImageView get() = imageLookup.value as ImageView
    val progressBar: ProgressBar get() = progressLookup.value as ProgressBar
}
