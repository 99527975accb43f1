/*
 * Wraps an existing view, exposes it under two names, and looks up its content text view through
 * LazyFactory.
 */
package app.feed.postitem

import android.view.View
import app.lazyinit.LazyFactory
import app.ui.aldanor.AldaNor3

class ContainerHolder(val container: View) {
    val view: View get() = container
    val rootView: View get() = container
    val contentView = LazyFactory.create(AldaNor3(this, 2)) as Lazy<android.widget.TextView>
}
