/*
 * Inflates the service message part into the parent and keeps three Lazy lookups built from this
 * holder, for content, body and footer. itemView is just another name for the inflated view.
 */
package app.feed.postitem

import android.view.ViewGroup
import app.cardimage.AppUiUtils
import app.lazyinit.LazyFactory
import app.ui.aldanor.ContentAldaNor
import app.ui.aldanor.DepartmentAldaNor
import app.ui.aldanor.TitleAldaNor
import net.dorviria.R

class ServiceMessageHolder(parent: ViewGroup) {
    val view = AppUiUtils.inflateView(parent, R.layout.post_item_service_message_content, true)
    val itemView get() = view
    val contentLookup = LazyFactory.create(ContentAldaNor(this, 3))
    val bodyLookup = LazyFactory.create(DepartmentAldaNor(this, 3))
    val footerLookup = LazyFactory.create(TitleAldaNor(this, 3))
}
