/*
 * Wraps a given profile section view and reaches two child views through Lazy suppliers built from
 * this holder. The getters read and cast those values on each access.
 */
package app.feed.postitem

import android.view.View
import app.lazyinit.LazyFactory
import app.view.HeaderViewSupplier
import app.view.ProfileCommentViewSupplier

class ProfileSectionHolder(val view: View) {
    val commentViewSupplier = LazyFactory.create(ProfileCommentViewSupplier(this, 2))
    val headerViewSupplier = LazyFactory.create(HeaderViewSupplier(this, 2))

    val rootView: View get() = view
    val actionText: View get() = commentViewSupplier.value as View
    val attendeeView: View get() = headerViewSupplier.value as View
}
