package app.feed.postitem

import android.view.View
import app.lazyinit.LazyFactory
import app.view.HeaderViewSupplier
import app.view.ProfileCommentViewSupplier

/**
 * view comes from the caller and is already set when the suppliers receive this holder.
 */
class ProfileSectionHolder(val view: View) {
    val commentViewSupplier = LazyFactory.create(ProfileCommentViewSupplier(this, 2))
    val headerViewSupplier = LazyFactory.create(HeaderViewSupplier(this, 2))
}
