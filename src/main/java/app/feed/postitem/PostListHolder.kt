/*
 * Fills the ContentContainer contract for a list section. listLayout comes from the parent group,
 * and contentLayout and updateMessageView cast the container and items fields to LinearLayout and
 * TextView on each read.
 */
package app.feed.postitem

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.aldanor.LinkedViewProvider
import app.aldanor.PostExpandViewSupplier
import app.aldanor.SharedLinkViewProvider
import lazyinit.LazyFactory

class PostListHolder(view: ViewGroup) : ContentContainer {
    @JvmField val listLayout = LazyFactory.create(PostExpandViewSupplier(view, 1)) as Lazy<android.view.View>
    @JvmField val listContainer = LazyFactory.create(LinkedViewProvider(this, 1))
    @JvmField val itemsView = LazyFactory.create(SharedLinkViewProvider(this, 1))

    /** The count link of the articles not shown. */
    val updateMessageView: TextView get() = itemsView.value as TextView

    override val contentLayout: LinearLayout
        get() = listContainer.value as LinearLayout
}
