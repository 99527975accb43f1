package app.feed.postitem

import android.view.View
import app.lazyinit.LazyFactory
import app.ui.aldanor.ContainerContentLookup

/**
 * Wraps a view created elsewhere and inflates nothing itself.
 */
class ContainerHolder(val container: View) {
    val contentView = LazyFactory.create(ContainerContentLookup(this, 2))
}
