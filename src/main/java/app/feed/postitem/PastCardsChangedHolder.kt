/*
 * Inflates the past-cards-changed part into the parent. It keeps three finders built from this
 * holder (progress, empty and button suppliers), each wrapped by LazyFactory.
 */
package app.feed.postitem

import android.view.ViewGroup
import app.cardimage.AppUiUtils
import app.lazyinit.LazyFactory
import app.aldanor.ViewFinderButtonSupplier
import app.aldanor.ViewFinderEmptySupplier
import app.aldanor.ViewFinderProgressSupplier
import net.dorviria.R

class PastCardsChangedHolder(parent: ViewGroup) {
    val view = AppUiUtils.inflateView(parent, R.layout.post_item_part_past_cards_changed_content, true)
    val progressSupplier = LazyFactory.create(ViewFinderProgressSupplier(this, 2))
    val emptySupplier = LazyFactory.create(ViewFinderEmptySupplier(this, 2))
    val buttonSupplier = LazyFactory.create(ViewFinderButtonSupplier(this, 1))
}
