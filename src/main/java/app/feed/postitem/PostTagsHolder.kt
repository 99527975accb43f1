/*
 * Keeps a tag row's root view with a tags layout, a tag text and a more-tags text field, each
 * built from this holder.
 */
package app.feed.postitem

import android.view.View
import app.aldanor.PostCardViewSupplier
import app.aldanor.PostMetaViewSupplier
import lazyinit.LazyFactory
import ui.lookup.AldaNorThree

class PostTagsHolder(@JvmField val rootView: View) {
    @JvmField val tagsLayout = LazyFactory.create(AldaNorThree(this, 2))
    @JvmField val tagText = LazyFactory.create(PostCardViewSupplier(this, 1))
    @JvmField val moreTagText = LazyFactory.create(PostMetaViewSupplier(this, 1))
}
