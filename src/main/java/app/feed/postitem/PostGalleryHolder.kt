/*
 * Keeps a gallery's FrameLayout root with one gallery field built from this holder. The nested
 * GalleryItemHolder keeps each item's root view and builds its image and caption fields from
 * itself.
 */
package app.feed.postitem

import android.view.View
import android.widget.FrameLayout
import app.personDetail.ralriNex.ViewSupplierA
import app.personDetail.ralriNex.ViewSupplierB
import app.aldanor.CardAldaNorFunction
import lazyinit.LazyFactory

class PostGalleryHolder(view: FrameLayout) {
    @JvmField val rootLayout: FrameLayout = view
    @JvmField val galleryHolder = LazyFactory.create(CardAldaNorFunction(this, 1))

    class GalleryItemHolder(view: View) {
        @JvmField val rootView: View = view
        @JvmField val imageView = LazyFactory.create(ViewSupplierA(this, 2))
        @JvmField val captionView = LazyFactory.create(ViewSupplierB(this, 3))
    }
}
