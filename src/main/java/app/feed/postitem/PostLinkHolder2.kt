/*
 * Wraps a link row's root view with a link text field and a preview image field, both built from
 * this holder.
 */
package app.feed.postitem

import android.view.View
import app.aldanor.PostItemFieldSupplier
import lazyinit.LazyFactory
import ui.lookup.AldaNorTwo

class PostLinkHolder2(@JvmField val rootView: View) {
    @JvmField val linkText = LazyFactory.create(PostItemFieldSupplier(this, 1))
    @JvmField val previewImage = LazyFactory.create(AldaNorTwo(this, 2))
}
