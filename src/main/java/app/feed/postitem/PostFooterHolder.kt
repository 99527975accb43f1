/*
 * Holds a post footer. footerHolder is built from the parent group, and the nested
 * PostFooterItemHolder reaches the date, source and menu views of an item view through providers
 * given 0 and that view.
 */
package app.feed.postitem

import android.view.View
import android.view.ViewGroup
import app.aldanor.PostItemViewSupplier
import lazyinit.LazyFactory

class PostFooterHolder(view: ViewGroup) {
    @JvmField val footerHolder = LazyFactory.create(PostItemViewSupplier(view, 1))

    class PostFooterItemHolder(view: View) {
        @JvmField val dateText = LazyFactory.create(UpdatedProfilesCountProvider(0, view))
        @JvmField val sourceText = LazyFactory.create(UpdatedProfileElementsProvider(0, view))
        @JvmField val menuButton = LazyFactory.create(CardImageProvider(0, view))
    }
}
