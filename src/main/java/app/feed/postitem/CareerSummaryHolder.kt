/*
 * Inflates the career summary part into the given parent and keeps two Lazy values built by
 * LazyFactory from this holder, one for a comment view and one for a comment button.
 */
package app.feed.postitem

import android.view.ViewGroup
import app.cardimage.AppUiUtils
import app.lazyinit.LazyFactory
import app.view.CommentButtonSupplier
import app.view.CommentViewSupplier
import net.dorviria.R

class CareerSummaryHolder(parent: ViewGroup) {
    val view = AppUiUtils.inflateView(parent, R.layout.post_item_part_career_summary_content, true)
    val careerSummaryView = LazyFactory.create(CommentViewSupplier(this, 3))
    val commentButton = LazyFactory.create(CommentButtonSupplier(this, 2))
}
